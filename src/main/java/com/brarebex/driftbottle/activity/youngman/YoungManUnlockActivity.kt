/*
 * Lock screen shown while young mode is on. A completed four-digit entry goes to
 * YoungModeManager.verifyPin, which hashes "storedSalt:pin" and compares it with the stored hash.
 * A match clears all young-mode keys and restarts the main screen, and a miss shows a toast and
 * clears the inputs. The forgot link clears the same keys and logs out instead of asking for the
 * PIN.
 */
package com.brarebex.driftbottle.activity.youngman

import androidx.appcompat.widget.AppCompatEditText
import com.brarebex.driftbottle.AppResources
import app.utils.ActivityLauncher
import app.utils.InputUtils
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.databinding.ActivityYoungManUnlockBinding
import widget.PinInputHelper

class YoungManUnlockActivity : BaseActivity<ActivityYoungManUnlockBinding, YoungManBaseViewModel>() {

    override fun getTitleText(): String = getString(AppResources.string.young_man_unlock_title)

    private var pinInputHelper: PinInputHelper? = null

    override fun initView() {
        // 如果已经关闭青少年模式，直接进入主界面
        if (!YoungModeManager.isEnabled()) {
            ActivityLauncher.restartToMain(this)
            finish()
            return
        }

        val pinInputs: List<AppCompatEditText> = listOf(binding.etPin0, binding.etPin1, binding.etPin2, binding.etPin3)
        pinInputHelper = PinInputHelper(pinInputs, ::onUnlockPinEntered)

        binding.tvForgot.setOnClickListener { onForgotPinClicked() }

        binding.etPin0.requestFocus()
        InputUtils.showKeyboard(this)
    }

    private fun onUnlockPinEntered(pin: String) {
        // This returns false for input that is not exactly four digits (for example "12a4") and
        // also when no salt or hash is stored, so a missing setup never unlocks.
        if (YoungModeManager.verifyPin(pin)) {
            // PIN 正确，清除青少年模式设置，进入主界面
            YoungModeManager.clearYoungModeSettings()
            viewModel.showToastRes(AppResources.string.young_man_unlock_success)
            ActivityLauncher.restartToMain(this)
            finish()
        } else {
            // PIN 错误，提示并清空
            viewModel.showToastRes(AppResources.string.young_man_pin_wrong)
            pinInputHelper?.clear()
        }
    }

    private fun onForgotPinClicked() {
        // The mode is switched off before logout, so the PIN no longer gates the app afterwards
        // and forgetting it costs the session rather than access.
        YoungModeManager.clearYoungModeSettings()
        BottleApplication.logout()
    }

    override fun initViewModel() {}
}
