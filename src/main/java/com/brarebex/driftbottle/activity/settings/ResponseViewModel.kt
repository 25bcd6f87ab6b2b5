/*
 * Uploads a feedback submission, meaning any attached photos plus the response text saved as a
 * file, to remote storage under a path built from one shared date and time. uploadResponse builds
 * both upload flows, combines them and collects the result. The loading state is switched on when
 * collection starts. On normal completion it sends a message with the content, waits, posts to
 * resultLiveData and clears loading. On any failure it only clears loading, and the error stops at
 * catch.
 */
package com.brarebex.driftbottle.activity.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aliyun.oss.FileDownloader
import app.utils.DateUtils
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.ImageObj
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.File

class ResponseViewModel : BaseViewModel() {

    private fun uploadTextFile(date: String, time: String, text: String): Flow<String> {
        // The fixed name response.txt puts the text under the same date and time segments as the
        // photos, so one submission's files share a path prefix.
        val filePath = FileDownloader.buildFilePath(
                date, time, "response.txt"
        )
        val fileData = text.toByteArray()
        return FileDownloader.uploadFile(filePath, false, false, fileData, null)
    }

    private fun uploadPhoto(
        date: String, time: String, photoList: ArrayList<ImageObj>
    ): Flow<String> {
        // flatMapConcat uploads the photos one at a time in list order, so a failure in one stops
        // the uploads after it; an empty list emits nothing and completes at once.
        return flow {
            for (imageObj in photoList) {
                emit(imageObj)
            }
        }.flatMapConcat { imageObj ->
            val file = File(imageObj.path)
            // Only the file name is kept, so two photos with the same name in one submission map
            // to the same remote path.
            val filePath = FileDownloader.buildFilePath(date, time, file.name)
            FileDownloader.uploadFile(
                    filePath, false, false, null,
                    imageObj.path
            )
        }
    }

    /**
     * Posted once after a successful submission; postValue allows the call from whatever thread
     * the coroutine resumes on.
     */
    val resultLiveData by lazy { MutableLiveData<String>() }

    fun uploadResponse(
        list: ArrayList<ImageObj>, response: String, content: String
    ) {
        viewModelScope.launch {
            // The time is read once so every upload of this submission gets identical date and
            // time segments.
            val now = DateUtils.now()
            val dateText = DateUtils.format("yyyy_MM_dd", now)
            val timeText = DateUtils.format("HH_mm_ss", now)
            // 图片和文字
            val f1 = uploadPhoto(dateText, timeText, list)
            val f2 = uploadTextFile(dateText, timeText, response)
            // The combined values are discarded; collecting the combined flow only drives both
            // uploads until both complete.
            f1.combine(f2) { _, _ ->
                // do nothing
            }.onStart {
                setLoading(true)
            }.onCompletion { cause ->
                if (cause == null) {
                    // The message flow is collected inside onCompletion, so the send finishes
                    // before the delay and the result post.
                    loadingHelper.sendRongYunMessage(
                            "[反馈]$content", "ry_msg_id_2"
                    ).collect()
                    delay(500)
                    resultLiveData.postValue(null)
                    setLoading(false)
                } else {
                    setLoading(false)
                }
            }.catch {
                setLoading(false)
            }.collect()
        }
    }

    companion object {
        const val CODE_ONE = 1
        const val CODE_TWO = 2
        const val CODE_THREE = 3
        const val CODE_FOUR = 4
        const val CODE_FIVE = 5
    }
}
