package com.brarebex.driftbottle.activity.account.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bus.MemberTagBus
import com.google.gson.Gson
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.UserTagObj
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import repository.Repository

class OtherTagViewModel : BaseViewModel() {
    /**
     * The LiveData is created on first access of userTagLiveData.
     */
    private val tagLiveData = lazy { MutableLiveData<UserTagObj>() }
    val userTagLiveData: MutableLiveData<UserTagObj> get() = tagLiveData.value

    fun getUserTag(memberId: String, isDirect: Boolean) {
        viewModelScope.launch {
            Repository.getUserTag(memberId).catch {
                dismissDialog()
            }.collect { userTagObj ->
                // the tag the member currently uses
                val tagObj = userTagObj?.list?.firstOrNull { it.tag_current == 1 }
                // postValue is used because collection may not run on the main thread; a null
                // result is posted as is.
                userTagLiveData.postValue(userTagObj)
                // A null tag name is posted when no tag has tag_current equal to 1.
                MemberTagBus.post(MemberTagBus.TagChanged(memberId, tagObj?.tag_name))
            }
        }
    }

    fun saveUserTag(memberId: String, userTags: ArrayList<UserTagObj.UserTag>) {
        viewModelScope.launch {
            val repository = Repository
            val path = repository.getUserTagPath(memberId)
            val gToken = Gson().toJson(UserTagObj(userTags), UserTagObj::class.java)
            // The upload result itself is discarded; each upload emission triggers a fresh fetch
            // of the tags, and flatMapLatest cancels a fetch still running if another emission
            // arrives.
            repository.upload(path, false, true, gToken.toByteArray(), null).flatMapLatest {
                return@flatMapLatest Repository.getUserTag(memberId)
            }.catch {
                dismissDialog()
            }.onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.collect { userTagObj ->
                // the tag the member currently uses
                val tagObj = userTagObj?.list?.firstOrNull { it.tag_current == 1 }
                userTagLiveData.postValue(userTagObj)
                MemberTagBus.post(MemberTagBus.TagChanged(memberId, tagObj?.tag_name))
            }
        }
    }
}
