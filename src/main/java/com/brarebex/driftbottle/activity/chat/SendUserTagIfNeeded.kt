/*
 * Calls consumeChat on the model's helper for the user unless the session user's gender is "2". In
 * that case it emits one null.
 */
package com.brarebex.driftbottle.activity.chat

import com.brarebex.driftbottle.obj.PostBean
import session.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * 发送用户标签请求,性别为 "2" 时跳过
 */
internal class SendUserTagIfNeeded(
    private val model: ChatDetailViewModel,
    private val userId: String,
) {
    suspend operator fun invoke(): Flow<PostBean?> =
        if (UserSession.getUserInfo()?.gender == "2") {
            flowOf(null)
        } else {
            model.loadingHelper.consumeChat(userId) {
                // The consumeChat callback posts null to userTagEvent.
                model.userTagEvent.postValue(null)
            }
        }
}
