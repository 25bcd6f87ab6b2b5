/*
 * Broadcasts a list of GetDynamicCommentBean.Pdlist items to current collectors through FlowEvent.
 */
package app.eventbus

import com.brarebex.driftbottle.obj.GetDynamicCommentBean

object DynamicCommentEvent : FlowEvent<DynamicCommentEvent.PdlistEvent>() {
    data class PdlistEvent(val pdlist: List<GetDynamicCommentBean.Pdlist>)
}
