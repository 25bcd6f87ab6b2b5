/*
 * On a send failure, passes the message to RongYunHelper's pending-delete sending and does no
 * other cleanup.
 */
package com.brarebex.driftbottle.activity.chat

import app.chat.provider.RongYunHelper
import io.rong.imlib.model.Message

/**
 * 错误后清理
 */
internal class SendTextFailureHandler(private val message: Message) {
    suspend fun handle() {
        RongYunHelper.sendPendingDeleteMessage(message)
    }
}
