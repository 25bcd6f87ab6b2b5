package app.eventbus

import com.brarebex.driftbottle.obj.OthersInfoBean

object OthersInfoEvent : FlowEvent<OthersInfoEvent.Event>() {
    data class Event(val bean: OthersInfoBean)
}
