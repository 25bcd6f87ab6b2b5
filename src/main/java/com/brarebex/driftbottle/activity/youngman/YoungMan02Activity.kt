/*
 * First step of the two-step PIN setup. The callback given to PinInputHelper stores the completed
 * entry in PendingPinHolder and opens YoungMan03Activity, which asks for the PIN again and
 * compares the two.
 */
package com.brarebex.driftbottle.activity.youngman

import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import com.brarebex.driftbottle.AppResources
import app.utils.InputUtils
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityYoungMan02Binding
import widget.PinInputHelper

class YoungMan02Activity : BaseActivity<ActivityYoungMan02Binding, YoungManBaseViewModel>() {

    override fun getTitleText(): String = getString(AppResources.string.young_man_set_pin)

    /**
     * Guards against the completion callback firing more than once, which would start a second
     * confirmation screen and overwrite the stored PIN.
     */
    private var pinSubmitted = false

    private var pinInputHelper: PinInputHelper? = null

    override fun initView() {
        // Clears a PIN left over from an earlier attempt, so the confirmation screen never
        // compares against a stale value.
        YoungModeManager.PendingPinHolder.pendingPin = null
        val pinInputs: List<AppCompatEditText> = listOf(binding.etPin0, binding.etPin1, binding.etPin2, binding.etPin3)
        pinInputHelper = PinInputHelper(pinInputs, ::onPinComplete)
        binding.etPin0.requestFocus()
        InputUtils.showKeyboard(this)
    }

    private fun onPinComplete(pin: String) {
        if (pinSubmitted) return
        pinSubmitted = true
        YoungModeManager.PendingPinHolder.pendingPin = pin
        startActivity(Intent(this, YoungMan03Activity::class.java))
        // Closing this screen means Back from the confirmation screen does not land on an
        // already-completed entry.
        finish()
    }

    override fun initViewModel() {}
}
