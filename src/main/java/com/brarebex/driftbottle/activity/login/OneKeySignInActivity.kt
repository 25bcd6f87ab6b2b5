/*
 * Runs the carrier one-key sign-in flow. onCreate calls configureAuthHelper, which sets up
 * PhoneNumberAuthHelper with a custom XML layout and a UI config and then asks for a login token.
 * The SDK answers through tokenResultListener. A success token is exchanged in fetchPhoneNumber
 * for the number's account data, which either signs the user in and opens the main screen or opens
 * sign-up; failures fall back to the regular sign-in page. The privacy checkbox state arrives
 * through uiClickListener and gates the WeChat button in LoginLayoutDelegate, which also hands the
 * loading view back through loadingViewRef, and quitAuthPage tears the helper down and finishes
 * the activity.
 */
package com.brarebex.driftbottle.activity.login

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import api.ApiException
import api.ApiFlow
import api.ServerException
import app.aliyun.oss.FileDownloader
import app.utils.ActivityLauncher
import app.utils.DebugLogger
import app.utils.ScreenUtils
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.custom.widget.LoadingView
import com.brarebex.driftbottle.obj.GetPhoneByTokenBean
import com.brarebex.driftbottle.obj.LoginBean
import com.brarebex.driftbottle.obj.RongYunBean
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONObject
import network.ApiConfig
import session.SessionManager

class OneKeySignInActivity : Activity() {

    companion object {
        /**
         * Passed to setAuthSDKInfo in configureAuthHelper before the auth UI is configured.
         */
        const val authSdkInfo =
            "CqgnG74Hgnob+3hkdx7kEFUH5mSKcVmLUC8GINqXsbPvSEj9sZ5p9u8fTp+GSpu7MjFQTSAWxXhthOMTtT0Z+o5g2QHRaga5VEJdhc59oRbEq94LKZoGcmgJfM2TAWLpbi0/nYSn2+KwAQA7c7N/lhiHCnqxJm9yE3W2qpUtHVXWnX12Ea41/ZJ5k/zVN1XxUbMCmB3s6ZPO0hx2cqf8asICvCgm1F/sSkXPd2687m2A0vsb402a3dSauQDUBPLETOrTUss5dB8H6Cnx/JpTU6OUZxXlWnswzZR68j+JzzmiuASiohztFQ=="
    }

    /**
     * Created on first use as a MainScope; onTokenSuccess launches fetchPhoneNumber in it.
     */
    private val repository by lazy { createRepository() }
    private val loginService by lazy { createLoginService() }

    /**
     * Set by LoginLayoutDelegate when the auth layout is built and null until then, in which case
     * setLoadingVisible does nothing.
     */
    private var loadingViewRef: WeakReference<LoadingView>? = null
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * Starts false, so the WeChat button is refused until a checkbox event from the auth page
     * reports it checked.
     */
    private var privacyChecked: Boolean = false

    private val uiClickListener =
        AuthUIControlClickListener { code, _, json -> handleAuthUiEvent(code, json) }

    private val tokenResultListener = object : TokenResultListener {
        override fun onTokenFailed(s: String?) {
            authHelper?.hideLoginLoading()
            // An unparseable result leaves ret and code null, which takes the generic failure path
            // below.
            val ret = try {
                TokenRet.fromJson(s)
            } catch (e: Exception) {
                null
            }
            val code = ret?.code

            // Code 700000 only finishes the activity, with no tip and no fallback page. Every
            // other code shows a tip, tears down the auth page and opens the regular sign-in page
            // without the WeChat option.
            when (code) {
                "700000" -> finish()
                else -> {
                    val tipsResId = when (code) {
                        "600007" -> R.string.tips_auth_failed_600007
                        "600008" -> R.string.tips_auth_failed_600008
                        else -> R.string.tips_auth_failed
                    }
                    showLongToast(getString(tipsResId))
                    quitAuthPage()
                    openLoginPage(false)
                }
            }
        }

        override fun onTokenSuccess(s: String?) {
            try {
                val ret = TokenRet.fromJson(s)
                // Only 600000 leads to a token exchange; 600001 and any other code are ignored
                // here.
                when (ret.code) {
                    "600001" -> {}
                    "600000" -> repository.launch { fetchPhoneNumber(ret.token) }
                    else -> {}
                }
            } catch (e: Exception) {
                // A parse failure is handled like a token failure: a tip, then teardown, then the
                // fallback sign-in page.
                e.printStackTrace()
                showLongToast(getString(R.string.tips_auth_failed))
                quitAuthPage()
                openLoginPage(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureAuthHelper()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches both listeners so the helper no longer calls back into this destroyed activity.
        authHelper?.setAuthListener(null)
        authHelper?.setUIClickListener(null)
    }

    private suspend fun fetchPhoneNumber(token: String) {
        // Filled by the first step so that later steps and the collector can read the phone, token
        // and login info.
        var getPhoneByTokenBean: GetPhoneByTokenBean? = null
        
        // Both error callbacks rethrow the exception they receive instead of handling it here.
        loginService.getPhoneByToken(
            token,
            { serverException -> throw serverException },
            { apiException -> throw apiException }
        )
            .onStart {
                // Swaps the SDK's own login spinner for the layout's loading view while the
                // request runs.
                setLoadingVisible(true)
                authHelper?.hideLoginLoading()
            }
            .onCompletion { setLoadingVisible(false) }
            .flatMapLatest {
                getPhoneByTokenBean = it
                // Its emission is not used; the next step reads the stored bean instead.
                FileDownloader.start()
            }
            .flatMapLatest {
                // A null logininfo means the number has no account yet, so the chain emits null
                // and the collector opens sign-up with the phone and token instead of fetching a
                // chat token. A known number's login info is stored as a sign-in first, since the
                // chat token request needs its token.
                val loginInfo = getPhoneByTokenBean?.data?.logininfo
                if (loginInfo == null) flowOf(null)
                else SessionManager.afterLogin(LoginBean(200, loginInfo, "")).flatMapLatest { loginService.getChatToken() }
            }
            .catch { e ->
                if (e is ApiException) showShortToast(e.errorMessage) else showShortToast(getString(R.string.tips_network_error))
            }
            .collect { rongYunBean ->
                if (rongYunBean != null) {
                    // The chat token is stored before the app restarts into the main screen.
                    SessionManager.storeChatToken(rongYunBean)
                    ActivityLauncher.restartToMain(this)
                } else {
                    ActivityLauncher.openSignUp01ForResult(
                        this,
                        getPhoneByTokenBean?.data?.phone,
                        getPhoneByTokenBean?.data?.token,
                        null
                    )
                }
                // Runs for both branches. If the catch above handled an error, nothing is
                // collected, so the auth page stays open.
                quitAuthPage()
            }
    }

    private fun createRepository(): CoroutineScope {
        return MainScope()
    }

    private fun createLoginService(): ApiFlow {
        return ApiFlow()
    }

    private fun configureAuthHelper() {
        // getInstance receives the token listener, so token results from getLoginToken arrive in
        // tokenResultListener.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenResultListener)?.apply {
            reporter?.setLoggerEnable(false)
        }
        authHelper?.setUIClickListener(uiClickListener)
        authHelper?.setAuthSDKInfo(authSdkInfo)
        // Clears any registered view and XML configs, so only the layout added below is used.
        authHelper?.removeAuthRegisterViewConfig()
        authHelper?.removeAuthRegisterXmlConfig()

        // Only API 26 exactly gets SCREEN_ORIENTATION_BEHIND; every other version is locked to
        // sensor portrait.
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        // bottomHeight is half the screen height converted to dp, and both offsets below derive
        // from it. If half the screen is 500 dp, the login button sits at 500 and the number field
        // at 500 - 52 - 18 = 430.
        val screenHeight = ScreenUtils.getScreenHeight()
        // This height is shared by the login button and the delegate's guide offset, to which the
        // delegate adds 50.
        val mLogBtnToastHeight = 52
        val bottomHeight = ScreenUtils.pxToDp(screenHeight.toFloat() / 2)

        authHelper?.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_key_login, LoginLayoutDelegate(screenHeight, mLogBtnToastHeight, this))
                .build()
        )
        authHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavColor(Color.TRANSPARENT)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setProtocolShakePath("protocol_shake")
                .setNavHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setLogoHidden(true)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyTextSizeDp(14)
                .setScreenOrientation(screenOrientation)
                .setUncheckedImgPath("rc_unselected")
                .setCheckedImgPath("rc_selected")
                .setAppPrivacyOne(
                    "《${BottleApplication.application.getString(R.string.text_privacy_policy)}》",
                    ApiConfig.makeUrl("app/privacy_policy.html")
                )
                .setAppPrivacyColor(
                    BottleApplication.application.getColor(R.color.gray),
                    BottleApplication.application.getColor(R.color.main_2)
                )
                .setNumFieldOffsetY((bottomHeight - mLogBtnToastHeight - 18).toInt())
                .setLogBtnBackgroundPath("bg_selector_login")
                .setLogBtnToastHidden(false)
                .setLogBtnOffsetY(bottomHeight.toInt())
                .setLogBtnTextSizeDp(17)
                .setLogBtnWidth(270)
                .setLogBtnHeight(mLogBtnToastHeight)
                .create()
        )

        // Requested last, once the layout and UI config are in place.
        requestLoginToken()
    }

    private fun showLongToast(msg: String) {
        // Posted to the UI thread so that SDK callbacks and flow operators can call it from any
        // thread.
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_LONG).show() }
    }

    private fun showShortToast(msg: String) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    private fun openLoginPage(showWechat: Boolean) {
        // Opens the regular sign-in screen; only the WeChat button passes true.
        ActivityLauncher.openSignIn(this, null, null, null, showWechat)
    }

    private fun setLoadingVisible(visible: Boolean) {
        runOnUiThread {
            loadingViewRef?.get()?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun handleAuthUiEvent(code: String?, json: String?) {
        DebugLogger.logInfo("OneKeySignInActivity", "code = $code json = $json")
        when (code) {
            // Privacy checkbox state changed
            "700003" -> {
                // A missing key or unparseable json counts as checked.
                privacyChecked = try {
                    JSONObject(json).optBoolean("isChecked", true)
                } catch (e: Exception) {
                    true
                }
            }
        }
    }

    /**
     * Built when the SDK inflates layout_one_key_login. It positions the guide view, wires the
     * WeChat and other-login buttons, and hands the loading view to the activity.
     */
    class LoginLayoutDelegate(
        private val screenHeight: Int,
        private val logBtnHeight: Int,
        private val activity: OneKeySignInActivity
    ) : AbstractPnsViewDelegate() {

        override fun onViewCreated(view: View) {
            // topOffset is in pixels: half the screen plus logBtnHeight + 50 dp. For example, a
            // 2000 px screen with dpToPx(102) = 306 gives a top margin of 1306.
            var topOffset = screenHeight / 2f
            topOffset += ScreenUtils.dpToPx((logBtnHeight + 50).toFloat())

            val constraintLayoutParams =
                view.findViewById<View>(R.id.view_guide)!!.layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.topMargin = topOffset.toInt()
            view.findViewById<View>(R.id.view_guide)!!.layoutParams = constraintLayoutParams

            view.run {
                findViewById<AppCompatImageButton>(R.id.btn_with_wx)!!.setOnClickListener {
                    // Refused with a tip until the privacy box has been reported checked.
                    if (!activity.privacyChecked) {
                        activity.showShortToast(activity.getString(R.string.tips_please_check_privacy))
                        return@setOnClickListener
                    }
                    activity.openLoginPage(true)
                }

                findViewById<AppCompatTextView>(R.id.tv_other_login)!!.setOnClickListener {
                    activity.openLoginPage(false)
                }

                // setLoadingVisible later toggles this view during the phone exchange.
                activity.loadingViewRef = WeakReference(findViewById(R.id.pb_loading))
                (activity.loadingViewRef?.get() as LoadingView).setProgressColors(R.color.main, R.color.main_2)
            }
        }
    }

    private fun requestLoginToken() {
        // getLoginToken is given the activity and a 5000 timeout; its result comes back through
        // tokenResultListener.
        authHelper?.checkEnvAvailable(2)
        authHelper?.setAuthPageUseDayLight(true)
        authHelper?.getLoginToken(this, 5000)
    }

    private fun quitAuthPage() {
        // The listeners are cleared and the helper is nulled before finish, so later authHelper
        // calls do nothing, including the clearing in onDestroy.
        authHelper?.quitLoginPage()
        authHelper?.setAuthListener(null)
        authHelper?.setUIClickListener(null)
        authHelper = null
        finish()
    }
}
