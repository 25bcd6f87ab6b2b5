/*
 * Fills the rank screen's LiveData from loadingHelper requests. On activity creation it combines
 * the award request with three getSelfRank requests that share one gender argument, then posts
 * each result to its own LiveData. updateRankHidden sends the hidden setting. Both paths show
 * loading for the whole request and swallow errors, so a failure leaves the LiveData unchanged.
 */
package com.brarebex.driftbottle.activity.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.GetSelfAward
import com.brarebex.driftbottle.obj.SelfRank
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import session.UserSession

class RankSettingsViewModel : BaseViewModel() {


    companion object {

        private fun createSelfRankData() = MutableLiveData<SelfRank>()
        fun createAwardData() = MutableLiveData<GetSelfAward>()
        private fun createRankByGenderTwoData() = MutableLiveData<SelfRank>()
        private fun createRankByGenderOneData() = MutableLiveData<SelfRank>()
        fun createRankHiddenData() = MutableLiveData<Boolean>()
    }

    /**
     * Each LiveData is created lazily on first access, whether by an observer or by a post below.
     */
    val selfRank by lazy { createSelfRankData() }

    val award by lazy { createAwardData() }

    val rankByGenderTwo by lazy { createRankByGenderTwoData() }

    val rankByGenderOne by lazy { createRankByGenderOneData() }

    val rankHidden by lazy { createRankHiddenData() }

    fun updateRankHidden(hidden: Boolean) {
        viewModelScope.launch {
            // Loading is turned off on completion, whether the request succeeds or fails.
            // The hidden flag is posted only after the request emits, so the UI never shows an
            // unconfirmed value.
            loadingHelper.updateRank(if (hidden) "1" else "0").onStart { setLoading(true) }.onCompletion { setLoading(false) }.catch {
                //拦截请求的异常
            }.collect {
                showToastRes(R.string.tips_settings_success)
                rankHidden.postValue(hidden)
            }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        viewModelScope.launch {
            // A gender of "1" selects "1" as the second getSelfRank argument; any other gender, or
            // no user info, selects "2".
            val sex = UserSession.getUserInfo()?.gender == "1"
            //合并四个请求的结果
            combine(
                loadingHelper.getSelfAward(),
                loadingHelper.getSelfRank("3", if (sex) "1" else "2"),
                loadingHelper.getSelfRank("1", if (sex) "1" else "2"),
                loadingHelper.getSelfRank("2", if (sex) "1" else "2")
            ) { awardResult, typeThreeRank, typeOneRank, typeTwoRank ->
                award.postValue(awardResult)
                // combine runs this block only after all four flows have emitted at least once,
                // and again whenever any of them emits later. The type "3" result goes to
                // rankByGenderTwo, type "1" to rankByGenderOne and type "2" to selfRank.
                rankByGenderTwo.postValue(typeThreeRank)
                rankByGenderOne.postValue(typeOneRank)
                selfRank.postValue(typeTwoRank)
            }.onStart { setLoading(true) }.onCompletion { setLoading(false) }.catch {
                    //拦截请求的异常
                }.collect()
        }
    }
}
