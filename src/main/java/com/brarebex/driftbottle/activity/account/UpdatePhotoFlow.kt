/*
 * Uploads a local image as the new avatar and runs a content check on it; only if the check passes
 * does it go on to update the account with the uploaded object key. The steps run in sequence:
 * upload and check, resolve the current user info, update the account, refresh the user info, then
 * send a chat message. A ResultCollector receives the final emission. Loading is turned on at
 * start and off on completion, including on failure. Errors end as a toast or a dialog dismissal.
 */
package com.brarebex.driftbottle.activity.account

import androidx.lifecycle.viewModelScope
import helper.AliCheckHelper
import app.aliyun.oss.FileDownloader
import com.brarebex.driftbottle.R
import exception.FinishFlowException
import session.UserSession
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.io.File

class UpdatePhotoFlow(
    private val viewModel: EditAccountViewModel,
    private val path: String
) {

    suspend operator fun invoke() {
        val file = File(path)
        // With no session user, the key is built with the "unknown" id.
        val friendId = UserSession.getUserInfo()?.id ?: "unknown"
        val fileName = FileDownloader.buildObjectKey(file.name, friendId, FileDownloader.AVATAR_DIR)
        
        viewModel.api.aliVoiceUploadAndCheck(fileName, true, path).flatMapConcat { bean ->
            if (AliCheckHelper.isContentPassed(bean!!, true)) {
                val userInfo = UserSession.getUserInfo() ?: throw FinishFlowException("finish flow")
                // The two built-in member pictures pass straight through; any other head picture
                // is downloaded first, and each download emission is mapped back to the same user
                // info.
                return@flatMapConcat when (userInfo.head_picture) {
                    "member/1.png", "member/2.png" -> flowOf(userInfo)
                    else -> FileDownloader.downloadImage(userInfo.head_picture).map { userInfo }
                }
            }
            // Whatever checkContent returns picks which tip string goes into the thrown
            // FinishFlowException.
            val limitReached = AliCheckHelper.checkContent(viewModel.api, viewModel.viewModelScope)
            throw FinishFlowException("finish flow", if (limitReached) R.string.tips_ali_check_06 else R.string.tips_ali_check_03)
        }.flatMapConcat { userInfo ->
            viewModel.api.updateAccount(
                fileName,
                userInfo.nickname,
                userInfo.region_id,
                userInfo.birth_date,
                userInfo.motto,
            )
        }.flatMapConcat {
            viewModel.api.getUserInfo()
        }.flatMapConcat {
            viewModel.api.sendRongYunMessage("[头像]", "ry_msg_id_3")
        }.onStart {
            viewModel.setLoading(true)
        }.onCompletion {
            viewModel.setLoading(false)
        }.catch { ex ->
            when {
                // Only a FinishFlowException carrying an Int resource shows a toast; any other
                // error just dismisses the dialog.
                ex is FinishFlowException && ex.data is Int ->
                    viewModel.showToastRes(ex.data as Int)

                else -> viewModel.dismissDialog()
            }
        }.collect(ResultCollector(viewModel))
    }
}
