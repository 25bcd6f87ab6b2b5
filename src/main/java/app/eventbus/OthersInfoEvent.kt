/*
 * Delivers each posted OthersInfoBean only to collectors already subscribed.
 */
package app.eventbus

import com.brarebex.driftbottle.obj.OthersInfoBean

object OthersInfoEvent : FlowEvent<OthersInfoEvent.BeanEvent>() {
    data class BeanEvent(val bean: OthersInfoBean)
}
