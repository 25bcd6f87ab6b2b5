/*
 * Carries a nullable Boolean; collectors see true, false or null.
 */
package app.eventbus

object UselessEvent : FlowEvent<UselessEvent.Event>() {
    data class Event(val useless: Boolean?)
}
