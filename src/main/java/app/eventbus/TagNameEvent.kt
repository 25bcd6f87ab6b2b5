/*
 * Posts a tagName; post suspends until current collectors receive it.
 */
package app.eventbus

object TagNameEvent : FlowEvent<TagNameEvent.TagEvent>() {
    data class TagEvent(val tagName: String)
}
