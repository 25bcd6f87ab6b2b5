package app.eventbus

object TagNameEvent : FlowEvent<TagNameEvent.Event>() {
    data class Event(val tagName: String)
}
