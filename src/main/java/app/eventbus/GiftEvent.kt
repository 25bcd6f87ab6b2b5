package app.eventbus

import com.brarebex.driftbottle.obj.GiftObj

object GiftEvent : FlowEvent<GiftEvent.Event>() {
    data class Event(val giftObj: GiftObj)
}
