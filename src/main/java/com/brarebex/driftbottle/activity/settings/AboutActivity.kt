package com.brarebex.driftbottle.activity.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.utils.AppUpgradeUtils
import app.utils.DrawableUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityAboutBinding
import com.brarebex.driftbottle.obj.ImageObj
import java.util.Calendar

/**
 * 关于页面
 * 展示应用信息和版本检测功能。
 */
class AboutActivity : BaseActivity<ActivityAboutBinding, AboutViewModel>() {

    override fun getTitleText(): String {
        return getString(R.string.text_about)
    }

    override fun initView() {
        // 设置 logo 圆角
        val imageObj = ImageObj(1, 2, resourceId = R.mipmap.ic_launcher).apply { optionRoundedCorners = 5 }
        DrawableUtils.loadImage(binding.imageLaunch, imageObj)
        // 显示版权年份
        binding.companyInfo.text =
            String.format(getString(R.string.tips_company_information), Calendar.getInstance().get(Calendar.YEAR))
        // 显示应用名与版本号
        binding.tvName.text = getString(R.string.app_name)
        // This version literal must match the one AboutViewModel compares against, or the shown
        // version and the update check will disagree.
        binding.tvVersion.text = getString(R.string.version) + "：1.3.5"
        // 检查版本点击
        binding.layoutCheckVersion.setOnClickListener { onCheckVersionClick(this, it) }
        // logo 点击，记录连续点击
        binding.imageLaunch.setOnClickListener { onLaunchImageClick(this, it) }
        // 若带有新版本号则显示
        val newVersion = intent.extras?.getString("new_version")
        // A missing or empty extra leaves the badge at whatever visibility the layout gives it.
        if (!newVersion.isNullOrEmpty()) {
            binding.viewVersionOval.text = newVersion
            binding.viewVersionOval.isVisible = true
        }
    }

    /**
     * 点击"检查新版本"
     */
    private fun onCheckVersionClick(activity: AboutActivity, view: View) {
        activity.viewModel.checkVersion()
    }

    /**
     * 点击 logo，记录连续点击
     */
    private fun onLaunchImageClick(activity: AboutActivity, view: View) {
        activity.viewModel.isRapidClick()
    }

    override fun initViewModel() {
        // 版本更新回调，有新版本时提示升级
        viewModel.updateData.observe(this) { showUpdateDialog(this, it) }
    }

    /**
     * 提示升级
     */
    private fun showUpdateDialog(activity: AboutActivity, it: Bundle) {
        // These keys must match the ones put by AboutViewModel.gotoUpdate; a missing key yields an
        // empty string instead of null.
        val link: String = it.getString("link", "")
        val version: String = it.getString("newVersion", "")
        AppUpgradeUtils.promptUpgrade(activity, link, version, false)
    }

}
