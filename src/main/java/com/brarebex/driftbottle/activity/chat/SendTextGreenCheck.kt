/*
 * Runs a custom check on the text and sends a RongYun message only when the check passes.
 */
package com.brarebex.driftbottle.activity.chat

import com.brarebex.driftbottle.obj.PostBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.utils.GreenCheckUtils

/**
 * 文本通过检查后发送融云消息,否则返回空流
 */
internal class SendTextGreenCheck(
    private val text: String,
    private val userId: String,
    private val model: ChatDetailViewModel,
) {
    suspend operator fun invoke(): Flow<PostBean?> =
        if (GreenCheckUtils.customerCheck(text, userId)) {
            // The text is sent with a chat tag in front of it.
            model.loadingHelper.sendRongYunMessage("[聊天]$text", "ry_msg_id_6")
        } else {
            // When the check fails, this emits one null, so later stages get null instead of a
            // PostBean.
            flowOf(null)
        }
}
