/*
 * Loads three couple rankings together and publishes each to its own LiveData. onActivityCreate
 * combines the three getCpRank flows and posts each result to rankOneLive, rankTwoLive or
 * rankThreeLive. It then posts null to refreshLive as a signal that all three are current, with
 * the loading flag raised at start and lowered at completion.
 */
package com.brarebex.driftbottle.activity.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.RankCpBean
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RankCpViewModel:BaseViewModel() {
    val rankTwoLive by lazy { createRankTwoLive() }
    val rankThreeLive by lazy { createRankThreeLive() }
    val rankOneLive by lazy { createRankOneLive() }
    val refreshLive by lazy { createRefreshLive() }

    companion object{
        fun createRankTwoLive() = MutableLiveData<RankCpBean>()
        fun createRankThreeLive() = MutableLiveData<RankCpBean>()
        fun createRankOneLive() = MutableLiveData<RankCpBean>()
        fun createRefreshLive() = MutableLiveData<String>()
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        viewModelScope.launch {
            // combine emits only once every flow has produced a value, then again on any later
            // emission; the lambda parameters follow the argument order, so the "3" flow maps to
            // threeBean.
            combine(loadingHelper.getCpRank("3"),loadingHelper.getCpRank("1"),loadingHelper.getCpRank("2")){
                threeBean,oneBean,twoBean->
                rankThreeLive.postValue(threeBean)
                rankOneLive.postValue(oneBean)
                rankTwoLive.postValue(twoBean)
            }.onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.collect {
                refreshLive.postValue(null)
            }
        }
    }
}
