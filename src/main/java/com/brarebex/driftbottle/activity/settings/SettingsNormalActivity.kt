/*
 * Drives the general settings screen: row clicks either open other screens through
 * ActivityLauncher or call the view model, and two observed LiveData values keep the allow-chat
 * switch and the cache label current. Toggling the switch, directly or through its row, calls
 * viewModel.updateAllowChat. The server's answer comes back through getAllowChatLiveData into
 * updateAllowChatSwitch. Clearing the cache makes the view model post a new byte total, which
 * updateCacheSize formats for the label. Both observers are registered in initViewModel, so values
 * posted before the screen is ready are delivered once it is started.
 */
package com.brarebex.driftbottle.activity.settings

import android.text.format.Formatter
import android.view.View
import android.widget.CompoundButton
import app.utils.ActivityLauncher
import session.UserSession
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivitySettingsNormalBinding
import java.util.Locale

class SettingsNormalActivity: BaseActivity<ActivitySettingsNormalBinding, SettingsNormalViewModel>() {

    override fun getTitleText(): String {
        return getString(AppResources.string.text_settings_normal)
    }

    override fun initView() {
        binding.layoutBlackList.setOnClickListener { onBlackListClick(it) }
        binding.layoutChangedPwd.setOnClickListener { onChangePasswordClick(it) }
        binding.layoutNotification.setOnClickListener { onNotificationClick(it) }
        binding.layoutNightMode.setOnClickListener { onNightModeClick(it) }
        binding.layoutCache.setOnClickListener { onCacheClick(it) }
        binding.tvPhone.text = UserSession.getUserInfo()?.mobile
        binding.animAllowChat.setOnCheckedChangeListener(checkedListener)
        binding.layoutAllowChat.setOnClickListener { onAllowChatLayoutClick(it) }
    }

    override fun initViewModel() {
        viewModel.getAllowChatLiveData().observe(this) { updateAllowChatSwitch(it) }
        viewModel.getCacheLiveData().observe(this) { updateCacheSize(it) }
    }

    /**
     * Kept as a field so the very same instance can be detached and reattached in
     * updateAllowChatSwitch.
     */
    private val checkedListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            onAllowChatChanged(buttonView, isChecked)
        }
    }

    private fun onAllowChatChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateAllowChat(isChecked)
    }

    private fun onAllowChatLayoutClick(view: View) {
        // Flipping the switch in code fires checkedListener, so a row click takes the same path as
        // tapping the switch itself.
        binding.animAllowChat.isChecked = !binding.animAllowChat.isChecked
    }

    /**
     * With the listener attached, setting isChecked here would call updateAllowChat again and send
     * a second request for the value just received.
     */
    private fun updateAllowChatSwitch(enable: Boolean) {
        //这里防止多次回调，先置空，再恢复
        binding.animAllowChat.apply {
            setOnCheckedChangeListener(null)
            isChecked = enable
            setOnCheckedChangeListener(checkedListener)
        }
    }

    private fun onBlackListClick(view: View) {
        ActivityLauncher.openMyBlackList(this)
    }

    private fun onChangePasswordClick(view: View) {
        ActivityLauncher.openResetPassword(this, null, true)
    }

    private fun onNotificationClick(view: View) {
        ActivityLauncher.openNotificationMode(this)
    }

    private fun onNightModeClick(view: View) {
        ActivityLauncher.openNightMode(this)
    }

    private fun onCacheClick(view: View) {
        viewModel.clearCache()
    }

    private fun updateCacheSize(size: Long) {
        // formatFileSize gives a short, locale-aware text such as "1.5 kB"; uppercasing turns a
        // suffix like "kB" into "KB".
        val fileSize = Formatter.formatFileSize(this, size).uppercase(Locale.getDefault())
        setCacheText(fileSize)
    }

    fun setCacheText(text: String) {
        binding.tvCache.text = text
    }
}
