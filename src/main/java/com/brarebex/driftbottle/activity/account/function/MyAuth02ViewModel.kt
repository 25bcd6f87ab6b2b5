/*
 * Runs identity authentication for the signed-in user. startAuth first checks the ID number and
 * name locally, then caps the number of attempts, then chains server calls and a face scan into
 * one coroutine flow. Local checks stop early with a toast or dialog. The flow feeds each step's
 * result into the next request through flatMapLatest and aborts by throwing FinishFlowException.
 * Any throw reaches catch and shows the failure toast, while success posts null to the LiveData
 * returned by getAuthResult.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.utils.DateUtils
import app.utils.SPUtil
import com.alipay.alipaysecuritysdk.face.APSecuritySdk
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import exception.FinishFlowException
import session.UserSession
import java.util.Calendar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyAuth02ViewModel : BaseViewModel() {
    /**
     * Created on the first getAuthResult call, so the screen and the flow share one instance.
     */
    private val authResult: Lazy<MutableLiveData<String?>> = lazy { MutableLiveData() }

    fun getAuthResult(): MutableLiveData<String?> = authResult.value

    fun startAuth(idCardNumber: String, idCardName: String) {

        if (idCardNumber.length == 0 || idCardName.length == 0) {
            showToastRes(R.string.text_auth_tips_08)
            return
        }
        try {
            var i: Int? = null
            // Only lengths 15 and 18 pick a gender digit, at index 14 or 16. Any other length
            // leaves i null and skips the gender check.
            when (idCardNumber.length) {
                15 -> {
                    // Char.toInt gives the character code, not the digit. Since '0' is 48, parity
                    // still matches: '7' gives 55, which is odd, so the user's gender must be "1".
                    i = idCardNumber.get(14).toInt()
                }
                18 -> {
                    i = idCardNumber.get(16).toInt()
                }
            }

            // 获取性别:
            if (i != null && i % 2 == 0) {
                if (UserSession.getUserInfo()?.gender != "2") {
                    showSingleDialogRes(R.string.tips_auth_gender_error, R.string.known, null)
                    return
                }
            }
            if (i != null && i % 2 != 0) {
                if (UserSession.getUserInfo()?.gender != "1") {
                    showSingleDialogRes(R.string.tips_auth_gender_error, R.string.known, null);
                    return
                }
            }
        } catch (e: Exception) {
            // Errors are only printed, so processing goes on to the age check.
            e.printStackTrace();
        }

        //年龄校验
        try{
            if(idCardNumber.length == 18) {
                val year =  idCardNumber.substring(6, 10)
                val month =  idCardNumber.substring(10, 12)
                val day =  idCardNumber.substring(12, 14)

                var nowDay = DateUtils.format("yyyyMMdd", DateUtils.now())

                val cal = Calendar.getInstance()
                // Adds 16 years to the birth date, so digits 20100315 give 20260315. Both strings
                // are fixed-width yyyyMMdd, so comparing them as strings orders them like dates. A
                // greater value means the holder is not yet 16 today.
                cal.set(Integer.parseInt(year) + 16, Integer.parseInt(month) - 1, Integer.parseInt(day)) //因为the month is 0-based
                var dateOfBirth = DateUtils.format("yyyyMMdd", cal.timeInMillis)

                if(dateOfBirth.compareTo(nowDay) > 0){
                    showSingleDialogRes(R.string.tips_auth_age_error, R.string.known, null);
                    return
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace();
        }

        //0代表作总次数
        var count = SPUtil.get(UserSession.getUserInfo()?.id + "auth_count", 0);
        // Once two attempts are recorded under this user's key, no further scan starts.
        if(count >= 2){
            showSingleDialogRes(R.string.tips_auth_frequently, R.string.known, null)
            return
        }

        // The face SDKs are initialised on every call, before the meta info is read for
        // getInitVerifyId.
        viewModelScope.launch {
            var certifyId: String? = null
            APSecuritySdk.getInstance().init(BottleApplication.application);
            ZIMFacade.install(BottleApplication.application);
            var info = ZIMFacade.getMetaInfos(BottleApplication.application);
            val loadingHelper = this@MyAuth02ViewModel.loadingHelper;
            // The error lambda rethrows, so a failed request ends in catch.
            loadingHelper.getInitVerifyId(info, idCardName, idCardNumber){error ->
                throw error
            }.flatMapLatest {
                // Kept outside the chain because the later stage receives only the scan response.
                certifyId = it.data.certifyId

                callbackFlow {
                    // The callback stores count + 1, using the value read before launch. It sends
                    // the single response and closes, which releases awaitClose, so this flow
                    // emits one item.
                    ZIMFacadeBuilder.create(BottleApplication.application).verify(it.data.certifyId, true, null) { response ->
                        SPUtil.putValue(UserSession.getUserInfo()?.id + "auth_count", count + 1);

                        trySend(response)
                        close()
                        true
                    }
                    awaitClose()
                }
            }.flatMapLatest {
                // A scan code of 1000 and a non-empty certifyId are both required before the
                // server result is fetched.
                if (1000 == it.code && certifyId != null && certifyId!!.isNotEmpty()) {
                    loadingHelper.getVerifyResult(certifyId!!)
                } else {
                    throw FinishFlowException("finish flow")
                }

            }.flatMapLatest {//绑定认证结果
                // Binding happens only when the verify result's subcode is "200".
                if (it.data.subcode == "200") {
                    loadingHelper.admin_verify_result(idCardName, idCardNumber)
                } else {
                    throw FinishFlowException("finish flow")
                }

            }.flatMapLatest {
                loadingHelper.getUserInfo();
            }.onStart {
                setLoading(true);

            }.onCompletion {
                setLoading(false);
            }.catch {
                // FinishFlowException also lands here, so a failed scan or a rejected result gets
                // the same toast.
                showToastRes(R.string.tips_auth_idcard_failed);
            }.collect {
                // Reached only after the final user refresh. The null value just signals success.
                getAuthResult().postValue(null);
            };
        }
    }
}
