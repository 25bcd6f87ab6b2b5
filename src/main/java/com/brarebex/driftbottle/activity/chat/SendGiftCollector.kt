/*
 * Handles each PostBean from a gift-send flow: it works out the gift's score, sends the gift
 * message through RongYunHelper, then passes that score to the view model.
 */
package com.brarebex.driftbottle.activity.chat

import app.chat.provider.RongYunHelper
import com.brarebex.driftbottle.obj.GiftObj
import com.brarebex.driftbottle.obj.PostBean
import kotlinx.coroutines.flow.FlowCollector

class SendGiftCollector(
    private val gift: GiftObj,
    private val text: String,
    private val model: ChatDetailViewModel
) : FlowCollector<PostBean> {
    override suspend fun emit(value: PostBean) {
        handleGiftSent(value)
    }

    private suspend fun handleGiftSent(bean: PostBean) {
        val score = RongYunHelper.calcGiftScore(gift)
        //发送礼物消息
        RongYunHelper.sendGiftMessage(text, gift)
        // The score is computed before the send and reported only after sendGiftMessage returns.
        model.callSendMatchRequest(score)
    }
}
