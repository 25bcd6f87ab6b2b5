/*
 * Uploads the text's bytes under a key derived by encryptKey from the tag and returns the upload's
 * flow of strings.
 */
package com.brarebex.driftbottle.activity.chat

import app.aliyun.oss.FileDownloader
import kotlinx.coroutines.flow.Flow

/**
 * 上传标签内容
 */
internal class UserTagUploadFlow(private val userTag: String) {
    suspend operator fun invoke(text: String): Flow<String> =
        FileDownloader.uploadFile(
            FileDownloader.encryptKey(userTag),
            false,
            true,
            text.toByteArray(),
            null
        )
}
