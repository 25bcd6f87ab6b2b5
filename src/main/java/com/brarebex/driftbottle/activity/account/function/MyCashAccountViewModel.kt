/*
 * Holds the cash account and user name, and fetches or saves them through loadingHelper flows.
 * Fetching starts from onActivityCreate. After each successful call it posts to resultLiveData so
 * the activity redraws from account and userName.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyCashAccountViewModel : BaseViewModel() {
    var account: String? = null
    var userName: String? = null

    /**
     * Only the event matters: every value posted here is null.
     */
    val resultLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    /** 请求提现账户信息 */
    fun getCashAccount() {
        viewModelScope.launch {
           loadingHelper.getCashAccount().onStart {
               setLoading(true)
           }.catch {
               setLoading(false)
           }.collect {
               account = it.data.accounts.account
               userName = it.data.accounts.user_name
               // postValue hands the update to the main thread for observers.
               resultLiveData.postValue(null)
           }
        }
    }

    /** 保存提现账户，并刷新 */
    fun setCashAccount(account: String, name: String) {
        viewModelScope.launch {
            // The helper takes the name first and the account second.
            loadingHelper.setCashAccount(name, account).onStart {
                setLoading(true)
            }.catch {
                setLoading(false)
            }.collect {
                // The qualifier assigns the property, not the parameter of the same name.
                this@MyCashAccountViewModel.account = account
                userName = name
                resultLiveData.postValue(null)
                showToastRes(R.string.tips_settings_success)
            }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        getCashAccount()
    }
}
