package app.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

open class FlowEvent<T : Any> {
    
    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and a
     * value posted with no collector is dropped.
     */
    val events = MutableSharedFlow<T>()

    /** The event itself; callers write `XxxEvent.bus.post(...)`. */
    val bus: FlowEvent<T> get() = this
    
    /**
     * The collect never ends on its own; cancel the returned Job or the scope to stop it.
     */
    fun launchCollect(scope: CoroutineScope, action: (T) -> Unit): Job {
        return scope.launch {
            events.collect {
                action(it)
            }
        }
    }

    fun collect(scope: CoroutineScope, action: (T) -> Unit): Job = launchCollect(scope, action)
    
    suspend fun post(any: T) {
        events.emit(any)
    }
}
