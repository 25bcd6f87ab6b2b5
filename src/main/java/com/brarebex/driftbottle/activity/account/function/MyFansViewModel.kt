/*
 * Loads the fan list when the activity is created and again after each removal, and publishes
 * every result through fansLiveData. removeFans runs three requests in strict order: asFollow with
 * the id, then getOperateResult, then a fresh getFansList. The UI gets the reloaded list only
 * after the earlier steps emit, and the loading indicator stays on for the whole chain.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.getOperateResult
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.LoginBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyFansViewModel : BaseViewModel() {

    /**
     * Written with postValue because removeFans collects on the IO dispatcher.
     */
    val fansLiveData by lazy { MutableLiveData<List<LoginBean.UserInfo>>() }

    /**
     * 加载粉丝列表
     */
    fun getFansList() {
        // Unlike removeFans, this load has no catch and no loading indicator.
        viewModelScope.launch {
            loadingHelper.getFansList().collect {
                fansLiveData.postValue(it.data.fans_list)
            }
        }
    }

    /**
     * 移除粉丝
     */
    fun removeFans(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each upstream emission starts the next flow only after the previous inner flow
            // completes.
            loadingHelper.asFollow(id).flatMapConcat {
                loadingHelper.getOperateResult()
            }.flatMapConcat {
                loadingHelper.getFansList()
            }.onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.catch {
                setLoading(false)
            }.collect {
                fansLiveData.postValue(it.data.fans_list)
            }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        // The first load happens here, when the activity is created.
        getFansList()
    }
}
