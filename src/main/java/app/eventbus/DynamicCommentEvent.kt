package app.eventbus

import com.brarebex.driftbottle.obj.GetDynamicCommentBean

object DynamicCommentEvent : FlowEvent<DynamicCommentEvent.Event>() {
    /**
     * Posted only to collectors active at emit time; nothing is replayed.
     */
    data class Event(val pdlist: List<GetDynamicCommentBean.Pdlist>)
}
