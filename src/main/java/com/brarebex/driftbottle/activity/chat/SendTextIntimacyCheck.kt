/*
 * Decides from a stored per-user intimacy value whether outgoing content still needs a remote
 * content check.
 */
package com.brarebex.driftbottle.activity.chat

import com.brarebex.driftbottle.obj.AliContentCheckBean
import com.brarebex.driftbottle.obj.PostBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.utils.SPUtil

/**
 * 亲密度阈值检查
 */
internal class SendTextIntimacyCheck(
    private val userId: String,
    private val model: ChatDetailViewModel,
    private val content: String,
) {
    suspend operator fun invoke(bean: PostBean?): Flow<AliContentCheckBean?> =
        if (SPUtil.getUserInt(userId) >= SPUtil.get("chat_intimacy", 10)) {
            flowOf(null)
        } else {
            model.loadingHelper.aliContentCheck(content)
        }
}
