/*
 * Runs a coin-recharge screen. On activity creation it loads the list of coins that can be bought,
 * and each pay method turns a server order into a pay-result query. The channel methods hand the
 * order to a PayChannel inside a callbackFlow, which maps success, failure or cancel to true,
 * false or null. Only true goes on to loadingHelper.getPayResult(). The single payClient field is
 * shared by both channels, so each call replaces the previous client, and onActivityDestroy clears
 * the last one.
 */
package com.brarebex.driftbottle.activity.account.function

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.CoinBean
import com.brarebex.driftbottle.obj.ExtendBean
import app.aliyun.oss.FileDownloader
import exception.FinishFlowException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.pay.PayChannel
import app.pay.PayChannelFactory
import app.pay.PayListener

class MyGoldPayViewModel : BaseViewModel() {

    /**
     * Only ever set to null in this class: when the coin list starts loading and after each
     * successful pay or exchange result.
     */
    val payStatus: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val coinList: MutableLiveData<List<CoinBean.Coin>> by lazy { MutableLiveData<List<CoinBean.Coin>>() }
    /**
     * Holds the channel from the latest payAli or payWeChat call; each of those calls overwrites
     * it.
     */
    private var payClient: PayChannel? = null

    fun payAli(activity: Activity, recharge_id: String) {

        viewModelScope.launch {

            loadingHelper.payAli(recharge_id).flatMapLatest {

                // Bridges the pay SDK callbacks into a flow: true on success, false on failure, null on cancel
                callbackFlow {
                    // clearListener is called on the old channel before the reference is replaced,
                    // because after the next line the old channel can no longer be reached from
                    // this class.
                    payClient?.clearListener()
                    payClient = PayChannelFactory.getChannel("alipay")
                    payClient?.setListener(object : PayListener {

                        override fun onFailure(result: String) {
                            // Each callback sends exactly one value and then closes the channel,
                            // which releases awaitClose below, so this inner flow emits once and
                            // completes.
                            trySend(false)
                            close()
                        }

                        override fun onCancel() {
                            trySend(null)
                            close()
                        }

                        override fun onSuccess(result: String) {
                            trySend(true)
                            close()
                        }
                    })
                    payClient?.onActivityCreated(activity)
                    payClient?.pay(it.data)
                    // Suspends until a callback calls close(); callbackFlow throws if its block
                    // returns while the channel is still open.
                    awaitClose()
                }

            }.flatMapLatest {

                // Both false (failure) and null (cancel) stop the chain here. The value travels in
                // the exception so that catch can tell the two apart.
                if (it != true) {

                    throw FinishFlowException("finish flow", it)
                }

                loadingHelper.getPayResult()

            }.onStart {

                setLoading(true)

            }.onCompletion {

                // onCompletion comes before catch, so it also runs when FinishFlowException is
                // thrown, and loading is turned off on success, failure and cancel alike.
                setLoading(false)

            }.catch {

                // Only false shows a toast. A null (cancelled) result and any other exception end
                // the flow with no message and no collector call.
                if (it is FinishFlowException) when (it.data) {

                    false -> {

                        this@MyGoldPayViewModel.showToastRes(R.string.tips_pay_failed)
                    }
                }

            }.collect(AliPayResultCollector(this@MyGoldPayViewModel))
        }
    }

    /**
     * No pay SDK is involved here. The payKey emission is ignored, and flatMapLatest goes straight
     * to getPayResult, which KeyPayResultCollector reports as an exchange.
     */
    fun payKey(rechargeId: String) {

        viewModelScope.launch {

            loadingHelper.payKey(rechargeId).flatMapLatest {

                loadingHelper.getPayResult()

            }.onStart {

                setLoading(true)

            }.onCompletion {

                setLoading(false)

            }.collect(KeyPayResultCollector(this@MyGoldPayViewModel))
        }
    }

    fun payWeChat(activity: Activity, recharge_id: String) {

        viewModelScope.launch {

            // Unlike payAli, the channel is created and checked before any order is requested. If
            // the channel is unavailable, the method returns early with a toast and makes no
            // server call.
            payClient?.clearListener()
            payClient = PayChannelFactory.getChannel("wechatpay")
            payClient?.setAppId("YOUR_WECHAT_APP_ID")
            payClient?.onActivityCreated(activity)

            if (payClient?.isAvailable() != true) {

                this@MyGoldPayViewModel.showToastRes(R.string.tips_wechat_not_support)

                return@launch
            }

            loadingHelper.payWeChat(recharge_id).flatMapLatest {

                callbackFlow {
                    payClient?.setListener(object : PayListener {

                        override fun onFailure(result: String) {
                            trySend(false)
                            close()
                        }

                        override fun onCancel() {
                            trySend(null)
                            close()
                        }

                        override fun onSuccess(result: String) {
                            trySend(true)
                            close()
                        }
                    })
                    // Copies seven order fields into fixed JSON keys, and pay receives the string
                    // form. If put throws JSONException, the keys added before the failure are
                    // still sent.
                    val json = JSONObject()

                    try {
                        json.put("appid", it.data.appid)
                        json.put("partnerid", it.data.partnerid)
                        json.put("prepayid", it.data.prepayid)
                        json.put("noncestr", it.data.noncestr)
                        json.put("timestamp", it.data.timestamp)
                        json.put("sign", it.data.sign)
                        // The backticks are needed because package is a Kotlin keyword.
                        json.put("package", it.data.`package`)
                    } catch (e: JSONException) {

                        e.printStackTrace()
                    }

                    payClient?.pay(json.toString())
                    awaitClose()
                }

            }.flatMapLatest {

                if (it != true) {

                    throw FinishFlowException("finish flow", it)
                }

                loadingHelper.getPayResult()

            }.onStart {

                setLoading(true)

            }.onCompletion {

                setLoading(false)

            }.catch {

                if (it is FinishFlowException) when (it.data) {

                    false -> {

                        this@MyGoldPayViewModel.showToastRes(R.string.tips_pay_failed)
                    }
                }

            }.collect(WeChatPayResultCollector(this@MyGoldPayViewModel))
        }
    }

    override fun onActivityCreate() {

        super.onActivityCreate()

        viewModelScope.launch {

            // combine emits only after both sources have emitted at least once, and it emits again
            // whenever either source emits a new value.
            combine(loadingHelper.getGoldCoinList(), FileDownloader.downloadImage("wechat/yzq.jpeg")) { it: CoinBean, flag: Boolean ->

                val list = if (flag) {

                    // Adds an entry with every field set to "0" and useKey set, but only when the
                    // download flag is true. For example, three server coins with flag true give
                    // four items, with this entry last; with flag false the list stays at three.
                    val item = CoinBean.Coin("0", "0", "0", "0")
                    item.useKey = true
                    listOf(item)

                } else {

                    emptyList()
                }

                return@combine it.data.coin_list + list
            }.onStart {

                payStatus.postValue(null)
                setLoading(true)

            }.onCompletion {

                setLoading(false)

            }.catch {

                // On an error from either source, dismissDialog is called and nothing is posted to
                // coinList.
                dismissDialog()

            }.collect(CoinListCollector(this@MyGoldPayViewModel))
        }
    }

    override fun onActivityDestroy() {

        super.onActivityDestroy()
        // Only the listener is cleared here; the payClient reference is kept until the next
        // payment replaces it.
        payClient?.clearListener()
    }

    /**
     * The collectors use postValue, which delivers each update to observers on the main thread.
     */
    private class CoinListCollector(private val model: MyGoldPayViewModel) : FlowCollector<List<CoinBean.Coin>> {

        override suspend fun emit(value: List<CoinBean.Coin>) {

            model.coinList.postValue(value)
        }
    }

    private class AliPayResultCollector(private val model: MyGoldPayViewModel) : FlowCollector<ExtendBean> {

        override suspend fun emit(value: ExtendBean) {

            model.showToastRes(R.string.tips_pay_success)
            model.payStatus.postValue(null)
        }
    }

    /**
     * This collector differs from the Ali and WeChat collectors only in its toast string, which is
     * an exchange message rather than a pay message.
     */
    private class KeyPayResultCollector(private val model: MyGoldPayViewModel) : FlowCollector<ExtendBean> {

        override suspend fun emit(value: ExtendBean) {

            model.showToastRes(R.string.tips_exchange_success)
            model.payStatus.postValue(null)
        }
    }

    private class WeChatPayResultCollector(private val model: MyGoldPayViewModel) : FlowCollector<ExtendBean> {

        override suspend fun emit(value: ExtendBean) {

            model.showToastRes(R.string.tips_pay_success)
            model.payStatus.postValue(null)
        }
    }
}
