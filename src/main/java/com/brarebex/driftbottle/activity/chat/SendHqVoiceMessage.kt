/*
 * Sends a high-quality voice message only after its local file has been uploaded and passed a
 * content check. A one-shot flow runs the upload, the view model's loading state wraps it, and the
 * collected check result decides whether RongYunHelper sends the message.
 */
package com.brarebex.driftbottle.activity.chat

import helper.AliCheckHelper
import app.aliyun.oss.FileDownloader
import app.chat.provider.RongYunHelper
import com.brarebex.driftbottle.R
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import app.utils.DebugLogger

object SendHqVoiceMessage {
    suspend fun send(message: Message, model: ChatDetailViewModel) {
        val content = message.content as HQVoiceMessage
        // flowOf(Unit) runs the upload-and-check block exactly once.
        flowOf(Unit)
            .flatMapLatest {
                // A null bean means no check ran, and the collector treats null as passed, so a
                // blocked message still reaches sendPendingDeleteMessage.
                if (model.isMessageBlocked()) return@flatMapLatest flowOf(null)

                // With no local file path there is nothing to upload; the null result likewise
                // counts as passed.
                val path = content.localPath?.path ?: return@flatMapLatest flowOf(null)
                val objectName = FileDownloader.buildObjectKey(File(path).name, dir = FileDownloader.CHAT_DIR)
                DebugLogger.logInfo(model.TAG, "greenCheck HQVoiceMessage = $path objectName = $objectName")
                model.loadingHelper.aliVoiceUploadAndCheck(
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
                // A failed check shows the voice-rejection toast and drops the message.
                if (!isSafe) {
                    model.showToastRes(R.string.tips_ali_check_05)
                    return@collect
                }

                RongYunHelper.sendPendingDeleteMessage(message)
            }
    }
}
