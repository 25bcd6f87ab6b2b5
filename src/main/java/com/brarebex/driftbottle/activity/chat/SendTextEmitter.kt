/*
 * Collects one content-check result and, when the content does not pass, rewrites the text
 * message's extra before the message goes out.
 */
package com.brarebex.driftbottle.activity.chat

import helper.AliCheckHelper
import app.utils.GreenCheckUtils
import com.brarebex.driftbottle.obj.AliContentCheckBean
import session.UserSession
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * 根据检查结果设置文本消息的 extra
 */
internal class SendTextEmitter(
    private val textMessage: TextMessage,
    private val userId: String,
) : FlowCollector<AliContentCheckBean?> {

    override suspend fun emit(value: AliContentCheckBean?) {
        // A null result leaves extra as it was.
        val it = value ?: return
        // Content that passes also leaves extra as it was.
        if (AliCheckHelper.isContentPassed(it, false)) return

        textMessage.extra = AliCheckHelper.uploadText(userId, it)
        val currentUserId = UserSession.getUserInfo()?.id ?: "unknown"
        // This replaces the extra set just above with the string form of maskMessage applied to
        // it. A missing session user id falls back to the literal unknown.
        textMessage.extra = GreenCheckUtils.maskMessage(
            textMessage.extra,
            currentUserId,
            false
        ).toString()
    }
}
