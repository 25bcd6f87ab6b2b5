package event

import app.eventbus.FlowEvent

/**
 * A checked message's replacement text: the conversation shows content for the message messageUid.
 */
object ChatResultEvent : FlowEvent<ChatResultEvent.Event>() {
    /**
     * A data class, so two events with the same uid and content compare equal.
     */
    data class Event(val messageUid: String?, val content: String?)
}
