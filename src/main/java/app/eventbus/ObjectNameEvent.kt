package app.eventbus

object ObjectNameEvent : FlowEvent<ObjectNameEvent.Event>() {
    data class Event(val objectName: String)
}
