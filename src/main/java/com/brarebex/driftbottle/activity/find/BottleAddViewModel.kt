/*
 * Uploads typed text as a file whose path is built from the current date and time. It shows
 * loading while the upload runs and a toast on success, then signals through `uploadResult`.
 */
package com.brarebex.driftbottle.activity.find

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.aliyun.oss.FileDownloader
import app.utils.DateUtils

class BottleAddViewModel : BaseViewModel() {

    val uploadResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun uploadContent(response: String) {
        viewModelScope.launch {
            // One timestamp is read so the date and time parts of the path come from the same
            // instant.
            val now = DateUtils.now()
            val date = DateUtils.format("yyyy_MM_dd", now )
            val time = DateUtils.format("HH_mm_ss", now )
            val fileName = FileDownloader.buildFilePath(date, time, "response.txt", FileDownloader.BOTTLE_DIR)
            val data = response.toByteArray()
            FileDownloader.uploadFile(
                fileName,
                false,
                false,
                data,
                null
            ).onStart { setLoading(true) }
            .catch { setLoading(false) }
            .collect {
                // 上传成功提示
                showToastRes(R.string.tips_bottle_upload_success)
                // The value posted is null, and the observer ignores it, treating it as a plain
                // event.
                uploadResult.postValue(null)
            }
        }
    }
}
