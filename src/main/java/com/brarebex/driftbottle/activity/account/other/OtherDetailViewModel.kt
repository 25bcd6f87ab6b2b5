/*
 * Keeps the LiveData that an account detail screen observes and fills it from two event streams
 * and from one block request. Once onActivityCreate runs, other members' info events land in
 * infoData and member tag events land in dialogData2. closeStatusAsync asks loadingHelper to close
 * a member's status. It posts true to blockData on success, posts false on error code 2, and shows
 * a toast for any other error.
 */
package com.brarebex.driftbottle.activity.account.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiFlow
import app.eventbus.MemberTagEvent
import app.eventbus.OthersInfoEvent
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.OthersInfoBean
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OtherDetailViewModel : BaseViewModel() {

    val infoData by lazy { newInfoData() }
    private fun newInfoData(): MutableLiveData<OthersInfoBean> {
        return MutableLiveData()
    }

    val blockData by lazy { newBlockData() }
    fun newBlockData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    val dialogData2 by lazy { newDialogData() }
    fun newDialogData(): MutableLiveData<String> {
        return MutableLiveData()
    }

    /**
     * Both collectors run in viewModelScope, so they stop when the view model is cleared;
     * postValue lets the events arrive from any thread.
     */
    override fun onActivityCreate() {
        super.onActivityCreate()
        OthersInfoEvent.launchCollect(viewModelScope) { data ->
            infoData.postValue(data.bean)
        }

        // Only the event's tag name is passed on to the dialog observers.
        MemberTagEvent.launchCollect(viewModelScope) { data ->
            dialogData2.postValue(data.tagName)
        }
    }

    fun closeStatusAsync(memberId: String) {
        viewModelScope.launch {
            // The lambda passed to closeStatus handles failures; only the collect block below
            // marks success.
            loadingHelper.closeStatus(memberId) {
                setLoading(false)
                // Error code 2 is reported to observers as false rather than shown as a toast
                // message.
                if (it.errorCode == 2) {
                    blockData.postValue(false)
                } else {
                    showToast(it.errorMessage)
                }

            }.onStart {
                setLoading(true)
            }.collect {
                setLoading(false)
                blockData.postValue(true)
            }
        }
    }


}
