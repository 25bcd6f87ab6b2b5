/*
 * Settings screen that maps each row's click to a navigation or action. It also fills the view
 * model's feature list from the launch extras and manages two indicator dots. The feature dot
 * follows a persisted settings_news flag, which is cleared when the feature list is opened. The
 * version dot appears whenever versionLiveData emits and is hidden when About is opened, which
 * also receives the current value. Logging out only happens through a confirmation dialog.
 */
package com.brarebex.driftbottle.activity.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import app.utils.ActivityLauncher
import app.utils.SPUtil
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.databinding.ActivitySettingsBinding
import com.brarebex.driftbottle.obj.FeatureBean as FeatureObj

class SettingsActivity : BaseActivity<ActivitySettingsBinding, SettingsViewModel>() {

    override fun getTitleText(): String {
        return getString(R.string.setting)
    }

    override fun initView() {
        // The version label is a fixed string in code rather than a value read from the package.
        binding.tvVersion.text = "1.3.5"
        binding.layoutSettingsNormal.setOnClickListener { onSettingsNormalClick(it) }
        binding.layoutAbout.setOnClickListener { onAboutClick(it) }
        binding.layoutHelp.setOnClickListener { onHelpClick(it) }
        binding.layoutYoungMan.setOnClickListener { onYoungManClick(it) }
        binding.layoutExit.setOnClickListener { onExitAccountClick(it) }
        binding.layoutFeature.setOnClickListener { onFeatureClick(it) }
        binding.layoutCancellation.setOnClickListener { onCancellationClick(it) }
        binding.layoutUserAgreement.setOnClickListener { onUserAgreementClick(it) }
        binding.layoutPrivacyPolicy.setOnClickListener { onPrivacyPolicyClick(it) }
        binding.layoutUserInfoList.setOnClickListener { onUserInfoListClick(it) }
        binding.layoutThirdInfoList.setOnClickListener { onThirdInfoListClick(it) }
        binding.tvAppIcp.setOnClickListener { onIcpClick(it) }
        // 功能特性参数
        intent.extras?.run {
            getParcelableArrayList<FeatureObj?>(
                    "feature_list"
            )?.apply {
                if (any()) {
                    viewModel.features.clear()
                    viewModel.features.addAll(this)
                }
            }
        }
        // Runs after the listeners are set and only reads the stored flag.
        showFeatureDot()
    }

    private fun showFeatureDot() {
        // A flag that was never stored reads as false; this only turns the dot on, and
        // onFeatureClick is what turns it off.
        if (SPUtil.get("settings_news", false)) {
            binding.viewFeatureOval.isVisible = true
        }
    }

    override fun initViewModel() {
        // The observer follows this activity's lifecycle; any emitted value shows the dot, and
        // showVersionDot ignores the value itself.
        viewModel.versionLiveData.observe(this, ::showVersionDot)
    }

    private fun showVersionDot(versionName: String) {
        binding.viewVersionOval.isVisible = true
    }

    fun onSettingsNormalClick(view: View?) {
        ActivityLauncher.openSettingsNormal(this)
    }

    fun onAboutClick(v: View?) {
        // Hides the dot before leaving the screen; the value passed on is null if versionLiveData
        // has not emitted yet.
        binding.viewVersionOval.isVisible = false
        ActivityLauncher.openAbout(this, viewModel.versionLiveData.value)
    }

    fun onHelpClick(view: View?) {
        ActivityLauncher.openHelp(this, true)
    }

    fun onYoungManClick(view: View?) {
        ActivityLauncher.openYoungMan01(this)
    }

    fun onExitAccountClick(v: View?) {
        // Logout is not run by the click itself; it is wrapped in the lambda handed to the dialog.
        viewModel.showOkCancelDialog(
                R.string.tips_exit_account, R.string.cancel, R.string.ok
        ) {
            logoutAccount()
        }
    }

    private fun logoutAccount() {
        BottleApplication.logout()
    }

    fun onFeatureClick(view: View?) {
        // The cleared flag is persisted, so the dot stays hidden on later visits until the flag is
        // set true again.
        SPUtil.putValue("settings_news", false)
        binding.viewFeatureOval.isVisible = false
        ActivityLauncher.openFeatureList(this, viewModel.features)
    }

    fun onCancellationClick(view: View?) {
        ActivityLauncher.openAccountCancellation(this)
    }

    fun onUserAgreementClick(view: View?) {
        // The four document rows differ only in the relative HTML path passed to openHtml.
        ActivityLauncher.openHtml(this, "system_json/user_agreement.html")
    }

    fun onPrivacyPolicyClick(view: View?) {
        ActivityLauncher.openHtml(this, "system_json/privacy_policy.html")
    }

    fun onUserInfoListClick(view: View?) {
        ActivityLauncher.openHtml(this, "system_json/user_info_list.html")
    }

    fun onThirdInfoListClick(view: View?) {
        ActivityLauncher.openHtml(this, "system_json/third_info_list.html")
    }

    fun onIcpClick(view: View?) {
        val uri = Uri.parse("https://beian.aliyun.com")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Checking resolveActivity first avoids the exception startActivity throws when no app
        // handles the view intent; in that case the click does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
