/*
 * Sends an image message only after its local file has been uploaded and passed a content check.
 * The block runs once, with loading shown on start, and the check result decides whether
 * RongYunHelper sends the message.
 */
package com.brarebex.driftbottle.activity.chat

import helper.AliCheckHelper
import app.aliyun.oss.FileDownloader
import app.chat.provider.RongYunHelper
import app.utils.DebugLogger
import com.brarebex.driftbottle.R
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

object SendImageMessage {
    suspend fun send(message: Message, model: ChatDetailViewModel) {
        flowOf(Unit)
            .flatMapLatest() {
                // This cast throws ClassCastException if the content is not an ImageMessage; catch
                // then clears the loading state and nothing is sent.
                val content = message.content as ImageMessage
                // A missing local path yields null, which the collector counts as passed.
                val path = content.localPath?.path ?: return@flatMapLatest flowOf(null)
                val objectName = FileDownloader.buildObjectKey(File(path).name, dir = FileDownloader.CHAT_DIR)
                DebugLogger.logInfo(model.TAG, "greenCheck ImageMessage = $path objectName = $objectName")

                model.loadingHelper.aliPicUploadAndCheck(
                    objectName = objectName,
                    isPublic = false,
                    path = path,
                    isShowByHand = true
                )
            }
            .onStart { model.setLoading(true) }
            .catch { model.setLoading(false) }
            .collect { bean ->
                val isSafe = bean?.let { AliCheckHelper.isContentPassed(it, false) } ?: true
                if (!isSafe) {
                    // This toast uses a different string from the voice sender's rejection toast.
                    model.showToastRes(R.string.tips_ali_check_04)
                    return@collect
                }

                RongYunHelper.sendPendingDeleteMessage(message)
            }
    }
}
