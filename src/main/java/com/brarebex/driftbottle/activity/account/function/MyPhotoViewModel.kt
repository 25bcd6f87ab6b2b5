/*
 * Keeps the current user's album as a list of ImageObj in LiveData and keeps it in step with the
 * server. Loading, deleting and uploading each run a coroutine flow chain on viewModelScope. Each
 * chain sets the loading state when it starts and clears it when it completes. Each chain ends by
 * fetching the photo list again and handing it to toImageObjs, which posts the new list. Uploads
 * pass content moderation first, and a failed check ends the chain with FinishFlowException.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.PhotosBean
import exception.FinishFlowException
import helper.AliCheckHelper
import app.aliyun.oss.FileDownloader
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import session.UserSession

class MyPhotoViewModel : BaseViewModel() {

    /**
     * Observers read this through getPhotoList, and only toImageObjs fills it, once per chain that
     * finishes.
     */
    private val photoList: MutableLiveData<ArrayList<ImageObj>> = createLiveData()

    private fun createLiveData(): MutableLiveData<ArrayList<ImageObj>> {
        return MutableLiveData()
    }

    fun getPhotoList() = photoList

    fun deletePhoto(list: ArrayList<ImageObj>) {
        viewModelScope.launch {
            // 选中图片的路径，以逗号分隔
            val builder = StringBuilder()
            for (obj in list) {
                if (obj.optionIsSelected) {
                    builder.append(obj.path)
                    builder.append(",")
                }
            }
            // Drops the trailing comma, so paths a and b give "a,b," and then "a,b". At least one
            // item must be selected, because with none the builder is empty and deleteCharAt(-1)
            // throws.
            builder.deleteCharAt(builder.length - 1)

            val paths = list.filter { it.optionIsSelected }.map { file ->
                file.path
            }

            // flatMapConcat makes each step wait for the one before: the files are deleted from
            // storage, then the remaining path string is sent, then the list is fetched again. The
            // empty catch swallows any error, so a failure shows no message while onCompletion
            // still clears loading.
            FileDownloader.deleteFiles(paths)
                .flatMapConcat {
                    loadingHelper.uploadPhoto(builder.toString())
                }.flatMapConcat {
                    showToastRes(R.string.tips_delete_success)
                    loadingHelper.getPhotoList(UserSession.getUserInfo()?.id ?: "unknown")
                }.onStart {
                    setLoading(true)
                }.onCompletion {
                    setLoading(false)
                }.catch { }.collect {
                    toImageObjs(it)
                }
        }
    }

    fun loadPhotoList() {
        viewModelScope.launch {
            // Without a logged-in user, nothing is requested and the list stays as it was.
            val userId = UserSession.getUserInfo()?.id ?: return@launch
            loadingHelper.getPhotoList(userId)
                .onStart {
                    setLoading(true)
                }.onCompletion {
                    setLoading(false)
                }.collect {
                    toImageObjs(it)
                }
        }
    }

    /**
     * 阿里云有图片审核机制  图片违规时提示并结束流程
     */
    fun uploadPhoto(filePath: String) {
        // Returns before any coroutine starts, and setLoading(false) clears any spinner the caller
        // may already show.
        if (AliCheckHelper.isDisabled()) {
            setLoading(false)
            showToastRes(R.string.tips_function_invalid)
            return
        }
        viewModelScope.launch {
            val file = File(filePath)
            // The same object key is used for the checked upload and for uploadPicture, so the
            // picture that gets registered is the stored object.
            val objectKeyValue = FileDownloader.buildObjectKey(file.name)
            loadingHelper.aliPicUploadAndCheck(objectKeyValue, true, filePath)
                .flatMapConcat {
                    // When the check fails, checkContent decides which string resource goes into
                    // the exception, 06 or 03, and uploadPicture is never reached.
                    if (!AliCheckHelper.isContentPassed(it!!, true)) {
                        val limitReached = AliCheckHelper.checkContent(loadingHelper, viewModelScope)
                        throw FinishFlowException(
                            "finish flow",
                            if (limitReached) {
                                R.string.tips_ali_check_06
                            } else {
                                R.string.tips_ali_check_03
                            }
                        )
                    }
                    loadingHelper.uploadPicture(objectKeyValue)
                }.flatMapConcat {
                    // Sent only after the picture is registered and before the list is fetched
                    // again.
                    loadingHelper.sendRongYunMessage("[相册]", "ry_msg_id_3")
                }.flatMapConcat {
                    loadingHelper.getPhotoList(UserSession.getUserInfo()?.id ?: "unknown")
                }.onStart {
                    setLoading(true)
                }.onCompletion {
                    setLoading(false)
                }.catch {
                    // Only a FinishFlowException carrying an Int resource id shows a message; any
                    // other error just closes the dialog.
                    val payload = (it as? FinishFlowException)?.data
                    if (payload is Int)  {
                        showToastRes(payload)
                    } else {
                        dismissDialog()
                    }
                }.collect {
                    toImageObjs(it)
                }
        }
    }

    /**
     * Makes one ImageObj for each object_name, with fixed corner and scale options. A null
     * photo_list posts an empty list, and postValue lets this run off the main thread.
     */
    private fun toImageObjs(bean: PhotosBean) {
        val list = ArrayList<ImageObj>()
        bean.data.photo_list?.forEach {
            val imageObj = ImageObj(1, 1, it.object_name)
            imageObj.optionRoundedCorners = 5
            imageObj.optionScaleType = 1
            list.add(imageObj)
        }
        getPhotoList().postValue(list)
    }

    override fun onActivityCreate() {
        super.onActivityCreate()

        //提前获取相册数据
        loadPhotoList()
    }
}
