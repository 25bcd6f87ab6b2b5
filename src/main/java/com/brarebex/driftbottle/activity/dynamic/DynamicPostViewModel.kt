/*
 * Publishes a text post with images by checking the text first, then uploading and checking each
 * image in turn, and only after every check passes creating the post on the server and sending a
 * chat message. postDynamic builds one flow chain for this. imageContentCheck and
 * contentCheckRejector stop the chain by throwing FinishFlowException with a string resource,
 * which the catch block turns into a toast. Success is signalled through resultLiveData.
 */
package com.brarebex.driftbottle.activity.dynamic

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.AliContentCheckBean
import com.brarebex.driftbottle.obj.AliVoiceCheckBean
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.PostBean
import exception.FinishFlowException
import helper.AliCheckHelper
import app.aliyun.oss.FileDownloader
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.flow.*

class DynamicPostViewModel : BaseViewModel() {

    // Receives null once the post and message succeed; nothing else is posted to it here.
    val resultLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    suspend fun postDynamic(content: String, postType: Int, images: ArrayList<ImageObj>) {
        if (AliCheckHelper.isDisabled()) {
            showToastRes(R.string.tips_function_invalid)
            return
        }
        // Object keys of the uploaded images
        val posts = arrayListOf<String>()
        // Checks the text, then uploads and checks every image before the post is sent
        flow {
            // flatMapConcat handles images one at a time, so posts keeps the same order as images.
            loadingHelper.aliContentCheck(content)
                .flatMapConcat { imageContentCheck(it, images) }
                .flatMapConcat {
                    val image = File(it.path)
                    val post = FileDownloader.buildObjectKey(image.name, dir = FileDownloader.DYNAMIC_DIR)
                    posts.add(post)
                    loadingHelper.aliVoiceUploadAndCheck(post, true, image.path)
                }
                .onEach { contentCheckRejector(it) }
                .toList()
            // toList waits for every image check to finish, so a rejected image throws before this
            // emit and the server is never called.
            emit(Unit)
        }.flatMapConcat { pushToServerFlow(content, postType, posts) }
            .onStart { setLoading(true) }
            .onCompletion { setLoading(false) }
            .catch {
                // Only failures that carry an Int resource show a toast; any other error just
                // dismisses the dialog.
                if (it is FinishFlowException && it.data is Int) showToastRes(it.data) else dismissDialog()
            }
            .collect { resultLiveData.postValue(null) }
    }

    // The content is sent as UTF-8 Base64 without line breaks, with an empty title and the image
    // keys packed into customData.
    private fun pushToServerFlow(content: String, postType: Int, posts: ArrayList<String>):
            Flow<PostBean> = loadingHelper.createDynamic(
        title = "",
        content = Base64.encodeToString(content.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
        customData = DynamicDetailRepository.encodeImages(postType, posts, null, null)
    ) { showToastRes(R.string.tips_dynamic_post_error) }.flatMapConcat {
        // The chat message carries the raw text with a bracketed prefix, not the Base64 form.
        loadingHelper.sendRongYunMessage("[动态]$content", "ry_msg_id_5")
    }

    private suspend fun imageContentCheck(value: AliContentCheckBean, images: ArrayList<ImageObj>):
            Flow<ImageObj> {
        if (AliCheckHelper.isContentPassed(value, true)) {
            return images.asFlow()
        } else {
            // If checkContent returns true, tips_ali_check_06 is shown; otherwise
            // tips_ali_check_01.
            val limitReached = AliCheckHelper.checkContent(loadingHelper, viewModelScope)
            val tipsRes =
                if (limitReached) R.string.tips_ali_check_06
                else R.string.tips_ali_check_01
            throw FinishFlowException("finish flow", tipsRes)
        }
    }

    // Applies the same rejection rule to each image result; returning normally lets onEach pass
    // the item on.
    private suspend fun contentCheckRejector(value: AliVoiceCheckBean) {
        if (AliCheckHelper.isContentPassed(value, true)) {
            return
        } else {
            val limitReached = AliCheckHelper.checkContent(loadingHelper, viewModelScope)
            val tipsRes =
                if (limitReached) R.string.tips_ali_check_06
                else R.string.tips_ali_check_01
            throw FinishFlowException("finish flow", tipsRes)
        }
    }
}
