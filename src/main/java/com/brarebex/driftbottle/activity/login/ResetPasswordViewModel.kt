/*
 * Drives the reset-password screen: sendSms requests a code and, on success, starts a 60-second
 * countdown whose ticks reach the UI through countDownLiveData as a Bundle holding a "time" label
 * and an "enable" flag. forgetPassword submits the new password and, on success, stops the
 * countdown and posts to resetResultLiveData. Only one timer is held at a time, and it is stopped
 * when the activity is destroyed.
 */
package com.brarebex.driftbottle.activity.login

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import countdown.CountDownThread
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ResetPasswordViewModel : BaseViewModel() {

    private var countDownTimer: CountDownThread? = null

    /**
     * On each tick the label is time / 1000 plus "s", so 59000 gives "59s", and "enable" stays
     * false. On finish the label returns to the get-verification text and "enable" becomes true.
     */
    private val countDownListener = CountDownThread.OnCountDownListener { time, finish ->
        if (finish) {
            stopCountDown()
            //结束倒计时
            val bundle = Bundle()
            bundle.putString(
                "time",
                BottleApplication.application.getString(R.string.text_get_verification)
            )
            bundle.putBoolean("enable", true)
            countDownLiveData.postValue(bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("time", "${time / 1000}s")
            bundle.putBoolean("enable", false)
            countDownLiveData.postValue(bundle)
        }
    }

    val countDownLiveData by lazy { MutableLiveData<Bundle>() }

    val resetResultLiveData by lazy { MutableLiveData<String?>() }

    fun startCountDown() {
        // Cancels any running timer first, so repeated sends never leave two timers posting to the
        // same LiveData.
        stopCountDown()
        countDownTimer = CountDownThread().also {
            it.duration = 60 * 1000L
            it.setListener(countDownListener)
            it.start()
        }
    }

    fun stopCountDown() {
        // The listener is detached before cancelling, so the cancelled timer has no listener left
        // to call.
        countDownTimer?.setListener(null)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        stopCountDown()
    }

    fun forgetPassword(mobile: String, code: String, newPassword: String) {
        viewModelScope.launch {
            loadingHelper.forgetPassword(mobile, code, newPassword)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {
                    //修改密码成功
                    stopCountDown()
                    showToastRes(R.string.tips_reset_password_success)
                    // Null is posted only as a success signal and carries no data.
                    resetResultLiveData.postValue(null)
                }
        }
    }

    fun sendSms(mobile: String) {
        viewModelScope.launch {
            loadingHelper.sendSms(mobile, "forget_pwd")
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {
                    //发送成功
                    showToastRes(R.string.tips_sms_send_success)
                    startCountDown()
                }
        }
    }

}
