package com.brarebex.driftbottle.activity.chat

import aliyun.AliyunCheckHelper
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
        // A null result means no check ran, so extra stays unchanged. A passed result also leaves
        // it alone.
        val it = value ?: return
        if (AliyunCheckHelper.isPassed(it, false)) return

        textMessage.extra = AliyunCheckHelper.uploadText(userId, it)
        val currentUserId = UserSession.getUserInfo()?.id ?: "unknown"
        // This wraps the extra set just above. It falls back to "unknown" when there is no session
        // user.
        textMessage.extra = GreenCheckUtils.uploadContent(
            textMessage.extra,
            currentUserId,
            false
        ).toString()
    }
}
