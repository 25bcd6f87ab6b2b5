package com.brarebex.driftbottle.activity.account.function

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiFlow
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.CashListBean
import com.brarebex.driftbottle.obj.GetAccountBean
import com.brarebex.driftbottle.obj.InfoBean
import java.text.DecimalFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import session.UserSession

/**
 * 我的礼金: service ratio, payout account, gold balance and withdrawal history; withdrawals
 * (`/gift/auto/withdraw`, or the instant one after a rewarded video).
 */
class MyCashInfoViewModel : BaseViewModel() {
    private val accountChanged = MutableLiveData<Array<String>>()
    private val cashBalance = MutableLiveData<Bundle>()
    private val serviceRatio = MutableLiveData<String>()
    private val records = ArrayList<CashListBean.WithdrawLists>()

    /** Account and name shown on the screen. */
    fun accountChangedData(): MutableLiveData<Array<String>> = accountChanged

    /** "inCash" (pending) and "totalMoney" (paid out) in RMB. */
    fun cashBalanceData(): MutableLiveData<Bundle> = cashBalance

    /** Posted once the service ratio (UserSession.getInfoData) is loaded. */
    fun serviceRatioData(): MutableLiveData<String> = serviceRatio

    fun cashRecords(): ArrayList<CashListBean.WithdrawLists> = records

    fun getRepository(): ApiFlow = loadingHelper

    override fun onActivityCreate() {
        super.onActivityCreate()
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch {
            loadingHelper.getUserInfoNew().flatMapLatest(
                AccountInfoLoader(this@MyCashInfoViewModel) as suspend (InfoBean) -> Flow<GetAccountBean>
            ).onStart(
                LoadingStart(this@MyCashInfoViewModel) as suspend FlowCollector<GetAccountBean>.() -> Unit
            ).onCompletion(
                LoadingStop(this@MyCashInfoViewModel) as suspend FlowCollector<GetAccountBean>.(Throwable?) -> Unit
            ).catch {
                setLoading(false)
            }.collect {
                serviceRatio.postValue(UserSession.getInfoData()?.service_charge_ratio?.toString())
            }
        }
        refresh()
    }

    /** Gold balance and withdrawal history. */
    override fun refresh() {
        viewModelScope.launch {
            loadingHelper.getUserExtend().flatMapLatest {
                loadingHelper.getGiftWithdrawList()
            }.catch {
                setLoading(false)
            }.collect {
                records.clear()
                records.addAll(it.data.withdraw_lists)
                var inCash = 0.0
                var total = 0.0
                records.forEach { item ->
                    when (item.status) {
                        "0" -> inCash += item.arrival_money.toDouble()
                        "1" -> total += item.arrival_money.toDouble()
                    }
                }
                val decimalFormat = DecimalFormat("0.00")
                cashBalance.postValue(Bundle().apply {
                    putString("inCash", decimalFormat.format(inCash))
                    putString("totalMoney", decimalFormat.format(total))
                })
            }
        }
    }

    /** Withdraws [cashAmount] gold. */
    fun setCashAmount(cashAmount: Int) {
        withdraw(loadingHelper.giftWithdraw(cashAmount.toString()))
    }

    /** Withdraws [cashAmount] gold at once; called after the rewarded video. */
    fun restoreCashAmount(cashAmount: Int) {
        withdraw(loadingHelper.giftWithdrawWithTime(cashAmount.toString()))
    }

    private fun withdraw(request: Flow<*>) {
        viewModelScope.launch {
            request.onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.catch {
                setLoading(false)
            }.collect {
                showToastRes(R.string.tips_response_success)
                refresh()
            }
        }
    }
}
