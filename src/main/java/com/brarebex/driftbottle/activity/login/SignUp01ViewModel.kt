/*
 * Drives the first sign-up screen: it requests an SMS code, runs a resend countdown and registers
 * the user either with a phone token or through a third-party account. sendSms starts the
 * countdown on success, and timerCallback sends each tick to the screen through bundleLiveData as
 * a label plus an enable flag. startRegister picks one of two Flow pipelines, wraps it with
 * loading state and posts the input RegisterObj to registerObjLiveData when the pipeline emits. A
 * random birthday, a random nickname and a gender-based avatar path fill fields the user did not
 * supply.
 */
package com.brarebex.driftbottle.activity.login

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.RegisterBean
import countdown.CountDownThread as CountdownThread
import app.aliyun.oss.FileDownloader
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import model.RegisterObj
import app.utils.DateUtils
import app.utils.RegisterUtils

class SignUp01ViewModel : BaseViewModel() {
    companion object {
        /**
         * 6000 * 10 = 60000 ms, a 60-second wait before another code can be requested.
         */
        const val COUNTDOWN_MILLIS = 6000 * 10L
        const val AREA_CODE = "440300"
    }

    val messageLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val bundleLiveData: MutableLiveData<Bundle> by lazy { MutableLiveData<Bundle>() }
    val registerObjLiveData: MutableLiveData<RegisterObj> by lazy {
        MutableLiveData<RegisterObj>()
    }
    private var timer: CountdownThread? = null


    /**
     * A tick shows the whole seconds left, so 45300 ms becomes "45s" and the button is disabled.
     * On finish the timer is released, the label goes back to the get-code text and the button is
     * enabled. postValue allows these updates from a non-main thread.
     */
    private val timerCallback = CountdownThread.OnCountDownListener { millis, finished ->
        if (finished) {
            stopCountdown()
            val bundle = Bundle()
            bundle.putString(
                "time",
                BottleApplication.application.getString(R.string.text_get_verification)
            )
            bundle.putBoolean("enable", true)
            bundleLiveData.postValue(bundle)
        }else{
            val bundle = Bundle()
            bundle.putString("time", (millis / 1000).toString() + "s")
            bundle.putBoolean("enable", false)
            bundleLiveData.postValue(bundle)
        }
    }

    private fun startCountdown() {
        // Stopping first means a repeated send replaces the running timer instead of leaving two
        // timers posting to the same LiveData.
        stopCountdown()
        timer = CountdownThread().also {
            it.duration = COUNTDOWN_MILLIS
        }
        timer?.setCallback(timerCallback)
        timer?.start()
    }

    private fun stopCountdown() {
        // The callback is detached before cancel so that a tick arriving during cancellation is
        // not posted.
        timer?.setCallback(null)
        timer?.cancel()
        timer = null
    }


    /**
     * A null phone token is sent as an empty string.
     */
    private fun normalRegister(registerObj: RegisterObj): Flow<RegisterBean> {
        return loadingHelper.register(
            registerObj.phoneToken?:"",
            avatarPathFor(registerObj.gender),
            registerObj.gender,
            generateNickName(),
            registerObj.password,
            registerObj.region,
            generateBirthday(),
            registerObj.inviteCode
        ) {
            RegisterUtils.uploadRegisterFile(registerObj,it.errorCode,it.errorMessage)
            setLoading(false)
            // Error code 3 shows a dialog that posts null to messageLiveData once it is
            // acknowledged. Every other error is only shown as a toast.
            if (it.errorCode ==3){
                showSingleDialogRes(R.string.tips_register_token_error, R.string.known){
                    messageLiveData.postValue(null)
                }
            }else{
                showToast(it.errorMessage)
            }
        }
    }


    /**
     * Registration sends the SMS code and the third-party nickname, or a random one. Once it
     * emits, the third-party avatar is downloaded to a jpg named by timestamp in the app's
     * external temp folder. The flow then emits the download result, or an empty string if the
     * download fails.
     */
    private fun thirdRegister(registerObj: RegisterObj): Flow<String> {
        val fileName = DateUtils.now().toString() + ".jpg"
        val filePath =
            "${BottleApplication.application.getExternalFilesDir(null)?.path}/temp${File.separator}${fileName}"
        // The same key goes to the server and to the download, so the registered avatar refers to
        // the stored picture.
        val cacheKey = FileDownloader.buildObjectKey(fileName, "00000000", FileDownloader.AVATAR_DIR)
        val nickName = registerObj.thirdObj?.nickName ?: generateNickName()
        val wechatOpenId = registerObj.thirdObj?.wechatOpenid ?: ""
        return loadingHelper.registerWithCode(
            registerObj.phoneNumber,
            cacheKey,
            registerObj.gender,
            nickName,
            registerObj.verifyCode,
            wechatOpenId,
            registerObj.region,
            generateBirthday(),
            registerObj.inviteCode
        ) {
            RegisterUtils.uploadRegisterFile(registerObj,it.errorCode,it.errorMessage)
            setLoading(false)
            showToast(it.errorMessage)
        }.flatMapConcat {
            val url = registerObj.thirdObj?.wechatUrl ?: ""
            downloadThirdHeadPic(url, filePath, cacheKey)
        }
    }

    @SuppressLint("DefaultLocale")
    fun generateBirthday(): String {
        val random = Random()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -18) // 减去18年以确保至少18岁
        // The year shift is 18 plus 0 to 10 years. With the month and day shifts, the date lies
        // from 18 to just under 30 years before today.
        calendar.add(Calendar.YEAR, -random.nextInt(11))
        // The month shift ranges from -11 to 0, and the day shift below from -364 to 0.
        calendar.add(Calendar.MONTH, -random.nextInt(12))
        calendar.add(Calendar.DAY_OF_YEAR, -random.nextInt(365))
        val strYear = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so MONTH 0 is written as "01".
        val strMonth = String.format(Locale.getDefault(),"%02d", (calendar.get(Calendar.MONTH) + 1))
        val strDay = String.format(Locale.getDefault(),"%02d", calendar.get(Calendar.DAY_OF_MONTH))
        return "$strYear-$strMonth-$strDay"
    }

    fun generateNickName(): String {
        val random = Random()
        // The suffix ranges from 1000000 to 1999999, so it always has seven digits.
        return BottleApplication.application.getString(R.string.text_user) + (random.nextInt(1000000) + 1000000)
    }

    fun avatarPathFor(gender: String): String {
        // Any value other than "1", including an empty string, gets member/2.png.
        if ("1" == gender) {
            return "member/1.png"
        }
        return "member/2.png"
    }


    private fun downloadThirdHeadPic(
        ossUrl: String,
        filePath: String,
        cacheKey: String
    ): Flow<String> =
        callbackFlow {
            // Each outcome sends one value and closes the channel, so the flow completes after a
            // single emission.
            FileDownloader.download(ossUrl, filePath, cacheKey, success = {
                trySend(it)
                close()
            }, error = {
                trySend("")
                close()
            })
            // Keeps the producer suspended until a callback calls close. callbackFlow throws if
            // the block returns without awaitClose.
            awaitClose()
        }


    fun sendSms(mobile: String) {
        viewModelScope.launch {
            loadingHelper.sendSms(mobile, "register")
                .onStart {
                    setLoading(true)
                }.catch {
                    setLoading(false)
                }
                .collect {
                    showToastRes(R.string.tips_sms_send_success)
                    startCountdown()
                }
        }
    }

    fun startRegister(registerObj: RegisterObj) {
        viewModelScope.launch {
            val flow = if (registerObj.thirdObj != null) {
                this@SignUp01ViewModel.thirdRegister(registerObj)  //第三方注册
            } else {
                this@SignUp01ViewModel.normalRegister(registerObj)  //手机号注册
            }
            flow.onStart {
                setLoading(true)
            }.catch {
                setLoading(false)
            }.collect {
                // Each emission posts the input RegisterObj, not the server result. A failure in
                // either path only clears loading.
                registerObjLiveData.postValue(registerObj)
            }
        }
    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        // Stops the countdown so it does not keep posting to the screen after the activity is
        // destroyed.
        stopCountdown()
    }
}
