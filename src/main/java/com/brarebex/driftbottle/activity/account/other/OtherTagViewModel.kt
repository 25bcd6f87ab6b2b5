/*
 * Loads and saves a member's tag list and publishes the result in two ways: the whole list goes to
 * a LiveData, and the name of the entry whose tag_current is 1 is posted as a MemberTagEvent.
 * Saving writes the list as JSON to a storage path built from the member id, then reads the list
 * back. That read-back is published the same way as a load.
 */
package com.brarebex.driftbottle.activity.account.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aliyun.oss.FileDownloader
import app.eventbus.MemberTagEvent
import com.google.gson.Gson
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.UserTagObj
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OtherTagViewModel : BaseViewModel() {
    /**
     * Lazy, so the LiveData is created only when userTagLiveData is first read.
     */
    private val tagLiveData = lazy { MutableLiveData<UserTagObj>() }
    val userTagLiveData: MutableLiveData<UserTagObj> get() = tagLiveData.value

    fun getUserTag(memberId: String, isDirect: Boolean) {
        viewModelScope.launch {
            FileDownloader.userTagFlow(memberId).catch {
                dismissDialog()
            }.collect { userTagObj ->
                // the tag the member currently uses
                val tagObj = userTagObj?.list?.firstOrNull { it.tag_current == 1 }
                userTagLiveData.postValue(userTagObj)
                // The tag name is null if the list is null or no entry has tag_current 1.
                MemberTagEvent.post(MemberTagEvent.Event(memberId, tagObj?.tag_name))
            }
        }
    }

    fun saveUserTag(memberId: String, userTags: ArrayList<UserTagObj.UserTag>) {
        viewModelScope.launch {
            val repository = FileDownloader
            val path = repository.encryptKey(memberId)
            val gToken = Gson().toJson(UserTagObj(userTags), UserTagObj::class.java)
            // flatMapLatest starts a fresh read after each upload emission and cancels any earlier
            // read still running.
            repository.uploadFile(path, false, true, gToken.toByteArray(), null).flatMapLatest {
                return@flatMapLatest FileDownloader.userTagFlow(memberId)
            }.catch {
                dismissDialog()
            }.onStart {
                setLoading(true)
            }.onCompletion {
                // This runs after completion, failure or cancellation, so the loading state is
                // always cleared.
                setLoading(false)
            }.collect { userTagObj ->
                // the tag the member currently uses
                val tagObj = userTagObj?.list?.firstOrNull { it.tag_current == 1 }
                userTagLiveData.postValue(userTagObj)
                MemberTagEvent.post(MemberTagEvent.Event(memberId, tagObj?.tag_name))
            }
        }
    }
}
