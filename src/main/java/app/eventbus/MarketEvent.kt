/*
 * Shares a Boolean flag through a shared flow; launchCollect passes each value along with the
 * collecting coroutine's own scope.
 */
package app.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object MarketEvent {
    
    /**
     * A replay of one hands the latest flag to late collectors.
     */
    val events = MutableSharedFlow<Boolean>(replay = 1)
    
    fun launchCollect(scope: CoroutineScope, action: (CoroutineScope, Boolean) -> Unit): Job {
        return scope.launch {
            events.collect {
                action(this, it)
            }
        }
    }
    
    suspend fun post(isMine: Boolean) {
        events.emit(isMine)
    }
}
