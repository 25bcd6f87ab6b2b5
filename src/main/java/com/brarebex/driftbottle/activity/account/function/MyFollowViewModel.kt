/*
 * Holds the follow list for MyFollowActivity and reloads it through loadingHelper, both when the
 * activity is created and after an unfollow.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.LoginBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MyFollowViewModel : BaseViewModel() {

    /**
     * 我的关注列表
     */
    private val followsLiveData = MutableLiveData<List<LoginBean.UserInfo>>()
    /**
     * Returns the mutable LiveData itself, and both fetch paths publish through it.
     */
    fun getFollowsLiveData() = followsLiveData

    /**
     * 获取我的关注列表
     */
    fun fetchFollowList() {
        viewModelScope.launch {
            // Each value the flow emits replaces the published list, and postValue hands it to the
            // main thread.
            loadingHelper.getFollowList().collect {
                getFollowsLiveData().postValue(it.data.follow_list)
            }
        }
    }

    /**
     * 取消关注
     */
    fun removeFollow(id : String) {
        // Runs on IO, so results are posted rather than set. The steps run in order: unfollow,
        // reload the user extend data, then reload the follow list. Only the last step's result is
        // published.
        viewModelScope.launch(Dispatchers.IO) {
            loadingHelper.asFollowOnce(id)
                .flatMapConcat { loadingHelper.getUserExtend() }
                .flatMapConcat { loadingHelper.getFollowList() }
                .onStart {
                    // The loading indicator is turned off in onCompletion, which runs whether the
                    // chain finishes or fails.
                    setLoading(true)
                }.onCompletion {
                    setLoading(false)
                }.collect {
                    getFollowsLiveData().postValue(it.data.follow_list)
                }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        // Loads the list for the first time from the creation hook.
        fetchFollowList()
    }

}
