/*
 * Starts the user-tag download flow for the stored tag. The incoming PostBean is not read, so this
 * stage only follows the previous one in order.
 */
package com.brarebex.driftbottle.activity.chat

import app.aliyun.oss.FileDownloader
import com.brarebex.driftbottle.obj.PostBean
import com.brarebex.driftbottle.obj.UserTagObj
import kotlinx.coroutines.flow.Flow

/**
 * 获取用户标签
 */
internal class SendUserTagFetch(private val userTag: String) {
    suspend operator fun invoke(bean: PostBean?): Flow<UserTagObj?> =
        FileDownloader.userTagFlow(userTag)
}
