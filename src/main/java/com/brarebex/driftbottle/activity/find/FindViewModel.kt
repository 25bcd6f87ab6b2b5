/*
 * Backs the find screen with two streams: a user-ID search that posts the searched ID to
 * searchIdLiveData on success, and a locally stored history list in historyLiveData. Deleting
 * history, recording a visit and activity creation each end by calling researchHistory, which
 * reloads the list from UserInfoDao.
 */
package com.brarebex.driftbottle.activity.find

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.UiDialogs
import com.brarebex.driftbottle.db.UserInfoDao
import com.brarebex.driftbottle.obj.LoginBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FindViewModel : BaseViewModel() {
    val searchIdLiveData by lazy {
        MutableLiveData<String>()
    }
    val historyLiveData by lazy {
        MutableLiveData<List<LoginBean.UserInfo>>()
    }

    fun confirmDeleteHistory() {
        showSingleDialogRes(R.string.text_delete_history, R.string.ok, btnCallback = {
            viewModelScope.launch {
                UserInfoDao.Companion.delete()
                researchHistory()
            }
        })
    }

    fun researchHistory() {
        viewModelScope.launch {
            //限制最新游覽的30条记录
            val list = UserInfoDao.Companion.getRecentUserInfos(30)
            historyLiveData.postValue(list)
        }
    }

    fun searchId(id: String) {
        viewModelScope.launch {
            // The lambda reports a failed lookup: errorCode 2 shows the cancellation tip, and any
            // other code shows the not-found tip.
            loadingHelper.searchUserById(id) {
                if (it.errorCode == 2) {
                    showToastRes(R.string.tips_cancellation)
                } else {
                    showToastRes(R.string.tips_no_found_id)
                }
            }.onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.catch {
            }.collect {
                // The ID the caller passed is posted, not any data from the emitted result.
                searchIdLiveData.postValue(id)
            }
        }
    }

    fun updateSearchHistory(info: LoginBean.UserInfo) {
        viewModelScope.launch {
            // Stamps the current time on the record before it is stored and the history is
            // reloaded.
            info.search_time = System.currentTimeMillis()
            UserInfoDao.Companion.insert(info)
            researchHistory()
        }
    }


    override fun onActivityCreate() {
        super.onActivityCreate()
        researchHistory()
    }

}
