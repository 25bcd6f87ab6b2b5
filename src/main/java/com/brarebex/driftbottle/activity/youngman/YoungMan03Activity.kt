/*
 * Confirmation step of PIN setup, reusing the setup screen's layout binding. The second entry is
 * compared with PendingPinHolder.pendingPin. On a match, YoungModeManager.setPin stores a random
 * UUID salt, the SHA-1 of "salt:pin" and the enabled flag, and the lock screen opens. On a
 * mismatch, a toast is shown, the inputs are cleared and the first entry is kept for another try.
 */
package com.brarebex.driftbottle.activity.youngman

import androidx.appcompat.widget.AppCompatEditText
import com.brarebex.driftbottle.AppResources
import app.utils.ActivityLauncher
import app.utils.InputUtils
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityYoungMan02Binding
import widget.PinInputHelper

class YoungMan03Activity : BaseActivity<ActivityYoungMan02Binding, YoungManBaseViewModel>() {

    override fun getTitleText(): String = getString(AppResources.string.young_man_confirm_pin)

    private var pinInputHelper: PinInputHelper? = null

    override fun initView() {
        val pendingPin: String? = YoungModeManager.PendingPinHolder.pendingPin
        // Without a first entry there is nothing to confirm, for example after the process was
        // recreated, so the screen closes before any input is wired.
        if (pendingPin.isNullOrEmpty()) {
            finish()
            return
        }

        val pinInputs: List<AppCompatEditText> = listOf(binding.etPin0, binding.etPin1, binding.etPin2, binding.etPin3)
        pinInputHelper = PinInputHelper(pinInputs, ::onConfirmPinEntered)
        binding.etPin0.requestFocus()
        InputUtils.showKeyboard(this)
    }

    private fun onConfirmPinEntered(confirmPin: String) {
        // The holder is read again at submit time rather than captured in initView, so it always
        // holds the value current when the fourth digit arrives.
        val pendingPin = YoungModeManager.PendingPinHolder.pendingPin
        if (confirmPin != pendingPin) {
            // 两次不一致，提示并清空重新输入
            viewModel.showToastRes(AppResources.string.young_man_pin_mismatch)
            pinInputHelper?.clear()
            return
        }

        // 两次一致，保存 PIN 并开启青少年模式
        YoungModeManager.setPin(confirmPin)
        // Cleared only after a successful save, so a mismatch keeps the first entry available for
        // the next attempt.
        YoungModeManager.PendingPinHolder.pendingPin = null  // 清空临时存储
        ActivityLauncher.openYoungManLock(this, true)
        // This closes this activity and those below it in the task, leaving the lock screen just
        // opened.
        finishAffinity()
    }

    override fun initViewModel() {}
}
