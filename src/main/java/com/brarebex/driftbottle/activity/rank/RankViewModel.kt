/*
 * Loads three leaderboard lists for one rank category and publishes each through its own LiveData.
 * The caller sets the category with setRankType, then onActivityCreate combines three
 * loadingHelper requests, posts each result and signals refreshLive. Category 1 uses goldRank,
 * category 2 uses charmRank, and any other value loads nothing.
 */
package com.brarebex.driftbottle.activity.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.RankBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RankViewModel : BaseViewModel() {

    // 榜单类型
    private var rankType = -1

    private val rankData2 by lazy { createRankData2() }

    private fun createRankData2() = MutableLiveData<RankBean>()

    private val rankData1 by lazy { createRankData1() }

    private fun createRankData1() = MutableLiveData<RankBean>()

    private val rankData3 by lazy { createRankData3() }

    private fun createRankData3() = MutableLiveData<RankBean>()

    private val rankLoaded by lazy { createRankLoaded() }

    private fun createRankLoaded() = MutableLiveData<String>()

    /**
     * The getters remap names: allRankLive is fed by the "2" request, dayRankLive by "3" and
     * monthRankLive by "1".
     */
    val allRankLive get() = rankData2
    val dayRankLive get() = rankData3
    val monthRankLive get() = rankData1
    val refreshLive get() = rankLoaded

    fun getRankType() = rankType

    fun setRankType(rt: Int) {
        rankType = rt
    }

    override fun onActivityCreate() {
        super.onActivityCreate()

        viewModelScope.launch {
            if (rankType == 1) {
                // combine waits until all three flows have emitted once, then reruns the block
                // with the latest three values whenever any of them emits.
                combine(
                    loadingHelper.goldRank("3"),
                    loadingHelper.goldRank("1"),
                    loadingHelper.goldRank("2")
                ) { rank3: RankBean, rank1: RankBean, rank2: RankBean ->
                    rankData3.postValue(rank3)
                    rankData1.postValue(rank1)
                    rankData2.postValue(rank2)

                }
                    .onStart { setLoading(true) }
                    .onCompletion { setLoading(false) }.catch { }
                    .collect { rankLoaded.postValue(null) }
            } else if (rankType == 2) {
                // onCompletion runs on success and on error, so loading is cleared either way; the
                // empty catch then ends the flow without rethrowing.
                combine(
                    loadingHelper.charmRank("3"),
                    loadingHelper.charmRank("1"),
                    loadingHelper.charmRank("2")
                ) { rank3: RankBean, rank1: RankBean, rank2: RankBean ->
                    rankData3.postValue(rank3)
                    rankData1.postValue(rank1)
                    rankData2.postValue(rank2)

                }
                    .onStart { setLoading(true) }
                    .onCompletion { setLoading(false) }.catch { }
                    .collect { rankLoaded.postValue(null) }

            }
        }

    }

}
