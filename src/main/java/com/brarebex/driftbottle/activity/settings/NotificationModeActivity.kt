/*
 * Controls foreground sound and vibration for the io.rong imkit notifications and links to the
 * system notification settings. Each switch starts from RongConfigCenter's feature config.
 * Checked-change listeners write every new value back to that config and store it through SPUtil.
 * Tapping a surrounding row flips its switch, so all changes go through the same listeners.
 */
package com.brarebex.driftbottle.activity.settings

import android.view.View
import android.widget.CompoundButton

import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityNotificationModeBinding

import io.rong.imkit.config.RongConfigCenter

import app.utils.ActivityLauncher
import app.utils.SPUtil

/**
 * 要推通知
 */

class NotificationModeActivity : BaseActivity<ActivityNotificationModeBinding, NotificationModeViewModel>() {

    override fun initViewModel() {

    }

    override fun getTitleText(): String = getString(R.string.text_push_notification)
    
    override fun initView() {
        // The listener is set before the initial value, so a config value of true fires
        // onSoundChanged once and rewrites the same value. CompoundButton notifies only when the
        // checked state actually changes.
        binding.animSound.setOnCheckedChangeListener(soundListener)
        binding.animSound.isChecked = RongConfigCenter.featureConfig().isSoundInForeground
        binding.layoutSound.setOnClickListener {
            toggleSound(it)
        }

        binding.animVibrate.setOnCheckedChangeListener(vibrateListener)
        binding.animVibrate.isChecked = RongConfigCenter.featureConfig().isVibrateInForeground
        binding.layoutVibrate.setOnClickListener {
            toggleVibrate(it)
        }

        binding.layoutSystem.setOnClickListener {
            openSystemNotificationSettings(it)
        }
    }

    /**
     * Initialised when the activity is constructed, before initView runs, so both listeners exist
     * by the time they are attached.
     */
    private val soundListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onSoundChanged(buttonView, isChecked)
        }

    private val vibrateListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onVibrateChanged(
                buttonView,
                isChecked
            )
        }

    /**
     * Applies and saves the foreground sound setting.
     */

    fun onSoundChanged(buttonView: CompoundButton?, isChecked: Boolean){
        // Applies the change to the live imkit config and stores it under "notification_sound" so
        // it survives restarts.
        RongConfigCenter.featureConfig().setSoundInForeground(isChecked)
        SPUtil.putValue("notification_sound",isChecked)
    }

    /**
     * Applies and saves the foreground vibration setting.
     */
    fun onVibrateChanged(buttonView: CompoundButton?, isChecked: Boolean){
        // Same as sound, stored under "notification_vibrate".
        RongConfigCenter.featureConfig().setVibrateInForeground(isChecked)
        SPUtil.putValue("notification_vibrate",isChecked)
    }

    fun toggleSound(v:View)
    {
        // Flipping isChecked fires vibrateListener's counterpart soundListener, which does the
        // saving; this method only toggles the switch.
        binding.animSound.isChecked=!binding.animSound.isChecked
    }

    fun toggleVibrate(v:View)
    {
        // Triggers vibrateListener, so saving happens in onVibrateChanged.
        binding.animVibrate.isChecked=!binding.animVibrate.isChecked
    }

    fun openSystemNotificationSettings(v:View)
    {
        // Hands off to ActivityLauncher to open this app's notification page in the system
        // settings.
        ActivityLauncher.openAppNotificationSettings(this)
    }
}
