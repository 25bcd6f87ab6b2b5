/*
 * Posts a memberId and nullable tagName pair to FlowEvent collectors.
 */
package app.eventbus

object MemberTagEvent : FlowEvent<MemberTagEvent.Event>() {
    data class Event(val memberId: String, val tagName: String?)
}
