/*
 * Status page shown while young mode is off. It fills the description texts with the app name, and
 * its primary button opens the first PIN setup screen.
 */
package com.brarebex.driftbottle.activity.youngman

import android.view.View
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityYoungMan01Binding
import app.utils.ActivityLauncher

class YoungMan01Activity : BaseActivity<ActivityYoungMan01Binding, YoungManBaseViewModel>() {

    override fun getTitleText(): String = getString(AppResources.string.young_man_title)

    override fun initView() {
        val appName: String = getString(AppResources.string.app_name)
        binding.tvStatus.text = getString(AppResources.string.young_man_status_off)
        // Each description string takes the app name as its format argument.
        binding.tvDescOff1.text = getString(AppResources.string.young_man_desc_off_1, appName)
        binding.tvDescOff2.text = getString(AppResources.string.young_man_desc_off_2, appName)

        // The button is shown explicitly here rather than being left to the layout.
        binding.btnPrimary.visibility = View.VISIBLE
        binding.btnPrimary.setOnClickListener {
            // 开通青少年模式
            ActivityLauncher.openYoungMan02(this)
        }
    }

    override fun initViewModel() {}
}
