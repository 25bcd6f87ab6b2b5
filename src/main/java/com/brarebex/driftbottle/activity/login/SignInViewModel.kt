/*
 * Drives sign-in for password and third-party logins, with both paths following the same chain. A
 * login flow feeds its result to SessionManager.afterLogin, whose output triggers
 * loadingHelper.getChatToken. The chat token is collected by a collector that stores it and posts
 * null to messageLiveData. For third-party login, UMShareAPI first fetches the platform profile,
 * which is copied into a ThirdObj and passed to thirdLogin. setLoading(true) runs when a flow
 * starts, and setLoading(false) runs on a caught error, a platform error or a cancel.
 */
package com.brarebex.driftbottle.activity.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.ThirdObj
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import session.SessionManager

class SignInViewModel: BaseViewModel() {
        val thirdObjLiveData by lazy { MutableLiveData<ThirdObj>() }

        val messageLiveData by lazy { MutableLiveData<String>() }

        fun thirdPartyLogin(
            activity: Activity,
            media: SHARE_MEDIA
        ) {
            val api = UMShareAPI.get(BottleApplication.application)
            // The profile request goes ahead when the share API is null or reports the platform
            // app as installed; otherwise only the not-supported toast is shown.
            if (api == null || api.isInstall(activity, media)) {
                this.setLoading(true)
                UMShareAPI.get(BottleApplication.application)
                    .getPlatformInfo(activity, media, object : UMAuthListener {
                        override fun onStart(share_media: SHARE_MEDIA) {
                            setLoading(true)
                        }

                        override fun onComplete(
                            platform: SHARE_MEDIA,
                            i: Int,
                            data: Map<String, String>?
                        ) {
                            val obj = ThirdObj()
                            // A null data map leaves all three fields null, and thirdLogin then
                            // sends an empty string as the openid.
                            obj.wechatOpenid = data?.get("openid")
                            obj.wechatUrl = data?.get("iconurl")
                            obj.nickName = data?.get("name")
                            thirdLogin(obj)
                        }

                        override fun onError(
                            share_media: SHARE_MEDIA,
                            i: Int,
                            throwable: Throwable
                        ) {
                            setLoading(false)
                        }

                        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                            setLoading(false)
                        }
                    })
            } else {
                this.showToastRes(R.string.tips_third_login_not_support)
            }
        }

        fun normalLogin(mobile: String, password: String) {
            // flatMapConcat runs each step only after the previous step emits, so afterLogin and
            // getChatToken go in that order. An error at any stage is caught, clears loading and
            // ends collection without reaching the collector.
            viewModelScope.launch {
                loadingHelper.login(mobile, password)
                    .flatMapConcat {
                        SessionManager.afterLogin(it)
                    }.flatMapConcat {
                        loadingHelper.getChatToken()
                    }.onStart {
                        setLoading(true)
                    }.catch { error ->
                        setLoading(false)
                    }.collect(NormalLoginCollector(this@SignInViewModel))
            }
        }

        fun thirdLogin(thirdObj: ThirdObj) {
            viewModelScope.launch {
                // For each response, code 1000 hands the profile to thirdObjLiveData observers,
                // and any other code shows its errorMessage as a toast.
                loadingHelper.loginByOpenId(thirdObj.wechatOpenid ?: "") {
                    if (it.errorCode == 1000) {
                        // code 1000: hand the third-party profile to the observer
                        thirdObjLiveData.postValue(thirdObj)
                    } else {
                        this@SignInViewModel.showToast(it.errorMessage)
                    }
                }.flatMapConcat {
                    SessionManager.afterLogin(it)
                }.flatMapConcat {
                    loadingHelper.getChatToken()
                }.onStart {
                    setLoading(true)
                }.catch { error ->
                    setLoading(false)
                }.collect(ThirdLoginCollector(this@SignInViewModel))

            }
        }
    }
