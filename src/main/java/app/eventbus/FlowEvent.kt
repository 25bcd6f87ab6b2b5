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
    
    /**
     * The collect never ends on its own; cancel the returned Job or the scope to stop it. The
     * action gets the launched coroutine's scope.
     */
    fun launchCollect(scope: CoroutineScope, action: (CoroutineScope, T) -> Unit): Job {
        return scope.launch {
            events.collect {
                action(this, it)
            }
        }
    }
    
    suspend fun post(any: T) {
        events.emit(any)
    }
}
