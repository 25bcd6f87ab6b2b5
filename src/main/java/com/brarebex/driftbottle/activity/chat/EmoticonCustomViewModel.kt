/*
 * Manages a user's custom emoticons stored under object keys: uploading a local image, deleting
 * one, and loading the list when the activity is created. An upload first builds a key, then runs
 * the upload-and-check flow from loadingHelper, and passes the check result to putFileCheck.
 * putFileCheck either emits the key to onSuccess or throws a FinishFlowException carrying a string
 * resource, which the catch turns into a toast. The results of deletes and listings reach
 * observers through two LiveData fields, and errors in either flow are swallowed without posting
 * anything.
 */
package com.brarebex.driftbottle.activity.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.AliContentCheckBean
import com.brarebex.driftbottle.obj.ImageObj
import exception.FinishFlowException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import helper.AliCheckHelper
import app.aliyun.oss.FileDownloader
import java.io.File

class EmoticonCustomViewModel : BaseViewModel() {

    val emojiListLiveData by lazy {
        createEmojiListLiveData()
    }

    fun asyncPutFile(filePath: String, onSuccess: (String) -> Unit) {
        // When the feature is disabled, loading is cleared and a toast shown, so onSuccess is
        // never called.
        if (AliCheckHelper.isDisabled()) {
            setLoading(false)
            showToastRes(R.string.tips_function_invalid)
            return
        }
        viewModelScope.launch {
            val fileName = File(filePath).name
            val generateKey = FileDownloader.buildObjectKey(fileName, dir = FileDownloader.EMOJI_DIR)
            loadingHelper.aliPicUploadAndCheck(generateKey, true, filePath)
                .flatMapConcat {
                    // A null check result throws here, and the catch below only closes the dialog,
                    // with no toast.
                    return@flatMapConcat putFileCheck(it!!, generateKey)
                }
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch {
                    // Only FinishFlowException carries a toast; any other error, including network
                    // failures, just closes the dialog without a message.
                    val errorTip = (it as? FinishFlowException)?.data
                    if (errorTip is Int) {
                        showToastRes(errorTip)
                    } else {
                        dismissDialog()
                    }
                }
                .collect { onSuccess(it) }
        }
    }

    /**
     * Emits the key as its only value when the content passes. Otherwise it throws, with the
     * result of checkContent choosing which of the two tip resources the catch in asyncPutFile
     * will show.
     */
    private suspend fun putFileCheck(bean: AliContentCheckBean, key: String): Flow<String> {
        if (AliCheckHelper.isContentPassed(bean, true)) {
            return flowOf(key)
        }
        val errorTipRes = if (AliCheckHelper.checkContent(loadingHelper, viewModelScope)) {
            R.string.tips_ali_check_06
        } else {
            R.string.tips_ali_check_03
        }
        throw FinishFlowException("violation content", errorTipRes)
    }

    fun deleteCustomEmoji(imageObj: ImageObj) {
        viewModelScope.launch {
            // Failures are swallowed by the empty catch, so deletedEmojiLiveData is not updated
            // and the item stays in the list.
            FileDownloader.deleteObject(imageObj.path)
                .catch {}
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {
                    deletedEmojiLiveData.postValue(imageObj)
                }
        }
    }

    private fun createDeletedEmojiLiveData(): MutableLiveData<ImageObj> = MutableLiveData()
    /**
     * Created on first access, like emojiListLiveData above.
     */
    val deletedEmojiLiveData: MutableLiveData<ImageObj> by lazy {
        createDeletedEmojiLiveData()
    }

    private fun createEmojiListLiveData(): MutableLiveData<ArrayList<ImageObj>> = MutableLiveData()



    override fun onActivityCreate() {
        super.onActivityCreate()

        viewModelScope.launch {
            // Listing errors are ignored, leaving emojiListLiveData without a value.
            FileDownloader.listObjects(FileDownloader.getPrefix())
                .catch { }
                .collect { objectList ->
                    val mutableListOf = ArrayList<ImageObj>()

                    // Reverses the returned list in place. For example, [a, b/, c] becomes [c, b/,
                    // a], and after the folder entry is skipped, [c, a] is posted.
                    objectList.reverse()
                    for (i in 0 until objectList.size) {
                        val key = objectList[i].key
                        // entries ending with "/" are folders, not images
                        if (!key.endsWith("/")) {
                            mutableListOf.add(ImageObj(1, 1, key))
                        }
                    }
                    emojiListLiveData.postValue(mutableListOf)
                }
        }
    }
}
