/*
 * For each string the upload emits, sends a user-tag message to the peer and then asks the model
 * for a match request with 2.
 */
package com.brarebex.driftbottle.activity.chat

import app.chat.provider.RongYunHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上传成功后发送融云消息
 */
internal class SendUserTagCollector(
    private val userId: String,
    private val content: String,
    private val model: ChatDetailViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        RongYunHelper.sendUserTagMessage(userId, content)
        model.callSendMatchRequest(2)
    }
}
