/*
 * Fetches the gift list alongside the user's extended data when the activity is created, and
 * exposes the list through LiveData. The two flows from loadingHelper are joined with combine, so
 * nothing is published until both have emitted, and the extended data's value is ignored.
 */
package com.brarebex.driftbottle.activity.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.ExtendBean
import com.brarebex.driftbottle.obj.GiftBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GiftViewModel : BaseViewModel() {
    companion object {
        private fun createMessageData(): MutableLiveData<String> = MutableLiveData<String>()
        fun createGiftList(): MutableLiveData<List<GiftBean.Gift>> =
            MutableLiveData<List<GiftBean.Gift>>()
    }

    val messageData: MutableLiveData<String> by lazy {
        createMessageData()
    }

    val giftList: MutableLiveData<List<GiftBean.Gift>> by lazy {
        createGiftList()
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        viewModelScope.launch {
            // combine re-runs the lambda with the latest pair whenever either flow emits again, so
            // the gift list is posted each time.
            loadingHelper.getGiftList()
                .combine(loadingHelper.getUserExtend()) { response: GiftBean, _: ExtendBean ->
                    giftList.postValue(response.data.gift_list)
                }
                .onStart {
                    setLoading(true)
                }
                .catch {
                    setLoading(false)
                }.collect {
                    // Posts null once per combined emission; the null carries no text, so the
                    // update itself is the signal.
                    messageData.postValue(null)
                }

        }
    }
}
