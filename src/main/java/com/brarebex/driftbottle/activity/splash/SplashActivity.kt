/*
 * Startup screen that routes the user according to events from SplashViewModel, with initViewModel
 * binding each of six events to one handler. When splashDelayEvent fires, a security dialog is
 * shown. Its second callback starts the SDKs, stores allow_security and calls step1. An update
 * event then shows an upgrade prompt, and a no-update event calls step2. The other events lead to
 * sign-in, the main screen or the young-mode lock, and API errors or refresh requests also fall
 * back to sign-in.
 */
package com.brarebex.driftbottle.activity.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brarebex.driftbottle.AppResources
import api.ApiException
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.databinding.ActivitySplashBinding
import app.utils.ActivityLauncher
import app.utils.AppUpgradeUtils
import app.utils.CrashReporter
import app.utils.SPUtil
import dialog.AllDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun getContentLayoutType(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // task 中已有实例时，启动器重复启动的启动页直接关闭
        if (!isTaskRoot && intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true && Intent.ACTION_MAIN == intent?.action) {
            callSuperOnCreate(savedInstanceState)
            finish()
            return
        }
        CrashReporter.recordLocale()
        super.onCreate(savedInstanceState)
    }

    override fun initViewModel() {
        // Only the event type picks the target screen. The String payloads handed to these
        // handlers are ignored.
        viewModel.noTokenEvent.observe(this, ::goToLogin)
        viewModel.securityRejectedEvent.observe(this, ::goToMain)
        viewModel.securityAcceptedEvent.observe(this, ::finishForYoungMode)
        viewModel.splashDelayEvent.observe(this, ::onPermissionsGranted)
        viewModel.updateBundleEvent.observe(this, ::showUpdateDialog)
        viewModel.noUpdateEvent.observe(this, ::showAgreement)
    }

    private fun goToLogin(msg: String?){
        toLoginActivity()
    }

    private fun goToMain(msg: String?) {
        openMainActivity()
    }

    private fun finishForYoungMode(msg: String?){
        // The true flag is the same one YoungMan03Activity passes after a PIN is set.
        ActivityLauncher.openYoungManLock(this, true)
        finish()
    }

    private fun onPermissionsGranted(msg: String?) {
        requestPermissions()
    }

    private fun showUpdateDialog(bundle: Bundle){
        // Missing keys become empty strings rather than null, so promptUpgrade always receives
        // non-null values.
        val link= bundle.getString("link","")
        val version= bundle.getString("version","")
        AppUpgradeUtils.promptUpgrade(this,link,version,true)
    }

    private fun showAgreement(msg: String?){
        viewModel.step2(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the base class still sees the views while it tears down;
        // binding.root must be a ViewGroup for this call.
        binding.root.removeAllViews()
    }

    /** 【权限申请】方法 */
    private fun requestPermissions() {
        // The first callback closes the splash screen. The second is the only path here that
        // reaches step1.
        AllDialog(this).showSecurityDialog(::finishActivity) { startAfterPermissionDenied() }
    }

    private fun  finishActivity(){
        finish()
    }

    private fun startAfterPermissionDenied() {
        BottleApplication.initSdks()
        // Stored before step1, so the flag is already set while the version check runs.
        SPUtil.putValue("allow_security", true)
        viewModel.step1()  // 【检测当前应用版本】
    }

    override fun initView() {
        binding.htvFade01.animateText(getText(AppResources.string.text_splash_01))
        binding.htvFade02.animateText(getText(AppResources.string.text_splash_02))
        binding.htvFade03.animateText(getText(AppResources.string.text_splash_03))
    }

    override fun onRefreshRequested() {
        // Both failure paths clear the loading state first and then share the same delayed sign-in
        // route.
        viewModel.setLoading(false)
        toLoginActivity()
    }

    override fun onApiError(apiError: ApiException) {
        viewModel.setLoading(false)
        toLoginActivity()
    }

    private fun toLoginActivity(){
        lifecycleScope.launch {
            // 延时后关闭；lifecycleScope 在 Activity 销毁时自动取消
            ActivityLauncher.openOneKeySignIn(this@SplashActivity)
            // The one-second wait lets the sign-in screen open before this one closes.
            delay(1000)
            finish()
        }
    }

    private fun openMainActivity() {
        ActivityLauncher.restartToMain(this)
    }

}
