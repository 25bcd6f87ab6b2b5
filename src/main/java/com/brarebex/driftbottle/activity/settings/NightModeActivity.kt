/*
 * Lets the user choose follow-system, night or day mode. The choice is held in selectedMode, which
 * starts from the stored mode; tapping a row updates it and redraws the check marks. The
 * action-bar OK button commits it: an unchanged mode just closes the screen, and a change to or
 * from follow-system asks for confirmation and reloads the app. Any other change is saved and the
 * screen finishes.
 */
package com.brarebex.driftbottle.activity.settings

import android.view.View

import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.databinding.ActivityNightModeBinding

import app.utils.ThemeUtils

class NightModeActivity : BaseActivity<ActivityNightModeBinding, NightModeViewModel>() {

    /**
     * Set from ThemeUtils when the activity is constructed, so the screen opens with the current
     * mode checked and nothing is saved until OK is tapped.
     */
    var selectedMode=ThemeUtils.nightMode();

    override fun getTitleText(): String = getString(R.string.text_night_mode)

    override fun initView() {
        binding.layoutActionBar.tvRight.setText(R.string.ok)
        binding.layoutActionBar.tvRight.setOnClickListener { view -> onSaveClicked(view) }
        binding.layoutNightModeUnspecified.setOnClickListener { view -> onUnspecifiedClicked(view) }
        binding.layoutNightModeYes.setOnClickListener { view -> onYesClicked(view) }
        binding.layoutNightModeNo.setOnClickListener { view -> onNoClicked(view) }

        updateModeViews()
    }

    override fun initViewModel() {

    }

    fun onSaveClicked(view: View) {
        val currentMode = ThemeUtils.nightMode()
        // Example: stored DAY and selected NIGHT takes the last branch, which saves and finishes
        // without a reload. Stored DAY and selected FOLLOW_SYSTEM shows the reload dialog.
        if (this.selectedMode == currentMode) {
            finish()
        } else if (currentMode == ThemeUtils.MODE_FOLLOW_SYSTEM || selectedMode == ThemeUtils.MODE_FOLLOW_SYSTEM) {
            // switching to or from "follow system" needs an app reload
            viewModel.showOkCancelDialog(R.string.tips_need_reload_app, R.string.cancel, R.string.ok) {
                // Passed to the dialog as its action. Nothing is saved before the dialog is
                // answered.
                applyNightMode()
            }
        } else {
            ThemeUtils.setNightMode(this.selectedMode)
            finish()
        }
    }

    private fun applyNightMode() {
        // Saves the mode before reloading so that the reloaded app starts with the new setting.
        ThemeUtils.setNightMode(this.selectedMode)
        BottleApplication.reloadApp()
    }

    fun onUnspecifiedClicked(view: View) {
        this.selectedMode = ThemeUtils.MODE_FOLLOW_SYSTEM
        updateModeViews()
    }

    fun onYesClicked(view: View) {
        this.selectedMode = ThemeUtils.MODE_NIGHT
        updateModeViews()
    }

    fun onNoClicked(view: View) {
        this.selectedMode = ThemeUtils.MODE_DAY
        updateModeViews()
    }

    /**
     * Each row gets the check drawable on its right only when it matches selectedMode; a resource
     * id of 0 clears it. isSelected drives any state-based styling. One row is marked as long as
     * selectedMode is one of the three constants.
     */
    fun updateModeViews() {
        val isUnspecified = this.selectedMode == ThemeUtils.MODE_FOLLOW_SYSTEM
        val isYes = this.selectedMode == ThemeUtils.MODE_NIGHT
        val isNo = this.selectedMode == ThemeUtils.MODE_DAY
        binding.tvNightModeUnspecified.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isUnspecified) R.mipmap.bt_check else 0,
            0
        )
        binding.tvNightModeUnspecified.isSelected = isUnspecified
        binding.tvNightModeYes.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isYes) R.mipmap.bt_check else 0,
            0
        )
        binding.tvNightModeYes.isSelected = isYes
        binding.tvNightModeNo.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isNo) R.mipmap.bt_check else 0,
            0
        )
        binding.tvNightModeNo.isSelected = isNo
    }
}
