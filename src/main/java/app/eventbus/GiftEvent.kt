/*
 * Wraps one GiftObj per post; posts without active collectors are dropped.
 */
package app.eventbus

import com.brarebex.driftbottle.obj.GiftObj

object GiftEvent : FlowEvent<GiftEvent.GiftObjEvent>() {
    data class GiftObjEvent(val giftObj: GiftObj)
}
