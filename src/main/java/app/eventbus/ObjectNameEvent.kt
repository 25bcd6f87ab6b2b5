/*
 * Posts one non-null objectName string to whichever FlowEvent collectors exist.
 */
package app.eventbus

object ObjectNameEvent : FlowEvent<ObjectNameEvent.NameEvent>() {
    data class NameEvent(val objectName: String)
}
