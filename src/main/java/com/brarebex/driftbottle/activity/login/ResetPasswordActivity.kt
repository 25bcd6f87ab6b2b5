/*
 * Runs a password reset form: the user enters a phone number, requests an SMS code and submits a
 * new password with that code. Click handlers check the phone against UserSession.telPattern() and
 * the other fields for emptiness before handing the work to the view model. The view model answers
 * through two LiveData streams, one for the resend countdown and one that ends the screen. The
 * from_settings extra switches the title and removes the auto sign-in option.
 */
package com.brarebex.driftbottle.activity.login

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.InputUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityResetPasswordBinding
import session.UserSession

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding, ResetPasswordViewModel>() {
    // 传递过来的手机号
    private val phoneNumber by lazy { intent.extras?.getString("phone_number") }
    // 是否从设置界面打开
    // 从设置界面打开，则为修改密码，不进行自动化登录处理
	// 在自动登录处理时，判断是否启用自动登录按钮
    private val fromSettings by lazy { intent.extras?.getBoolean("from_settings") }
    /**
     * If the intent has no extras this is null, and a missing key gives false; both fail == true,
     * so the title falls back to the forget-password text.
     */
    override fun getTitleText(): String = if (fromSettings == true) getString(R.string.text_changed_pwd) else getString(R.string.text_forget_password)
    override fun initView() {
        // One tinted drawable instance becomes the background of all three clear buttons.
        val drawableClear = DrawableUtils.createTintedDrawable(this, R.mipmap.bt_clear, R.color.nm_black_white, R.color.main, R.color.main_2)
        // 手机号输入部分
        binding.editTelPhone.setText(phoneNumber)
        // The watcher is added after the prefilled number is set, so that setText does not run it
        // and the clear button keeps its layout visibility.
        binding.editTelPhone.addTextChangedListener(telWatcher)
        binding.editTelPhone.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(11))
        binding.btnTelClear.background = drawableClear
        binding.btnTelClear.setOnClickListener { binding.editTelPhone.setText("") }
        // 提交修改密码请求
        binding.btnNext.setOnClickListener {
            val tel = binding.editTelPhone.text.toString()
            val password = binding.editPassword.text.toString()
            val verify = binding.editVerify.text.toString()
            // Checks run in order and only the first failure is shown: an empty phone fails the
            // pattern before the password is looked at. Password and code are only checked for
            // being non-empty; their lengths are capped by the input filters.
            when {
                !UserSession.telPattern().matcher(tel).matches() -> viewModel.showToastRes(R.string.tips_tel_not_matcher)
                password.isEmpty() -> viewModel.showToastRes(R.string.tips_please_input_new_password)
                verify.isEmpty() -> viewModel.showToastRes(R.string.tips_please_input_verify)
                else -> viewModel.forgetPassword(tel, verify, password)
            }
        }
        // 密码输入部分
        binding.editPassword.addTextChangedListener(passwordWatcher)
        binding.editPassword.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(20))
        binding.imagePasswordEye.setOnClickListener {
            // Only this exact visible-password combination counts as shown. Any other inputType,
            // including whatever the layout starts with, goes to the else branch and reveals the
            // text.
            if (binding.editPassword.inputType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)) {    // 密文显示
                binding.editPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.imagePasswordEye.setImageResource(R.mipmap.bt_eye_nosee)
            } else {    // 明文显示
                binding.editPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.imagePasswordEye.setImageResource(R.mipmap.bt_eye_see)
            }
        }
        binding.btnPasswordClear.background = drawableClear
        binding.btnPasswordClear.setOnClickListener { binding.editPassword.setText("") }
        // 验证码输入部分
        binding.editVerify.addTextChangedListener(verifyWatcher)
        binding.editVerify.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(6))
        // Only the phone is validated here. The button's enabled state and label are then driven
        // by countDownLiveData.
        binding.tvGetVerify.setOnClickListener {
            val phone = binding.editTelPhone.text.toString()
            if (!UserSession.telPattern().matcher(phone).matches()) {
                viewModel.showToastRes(R.string.tips_tel_not_matcher)
            } else {
                viewModel.sendSms(phone)
            }
        }
        binding.btnVerifyClear.background = drawableClear
        binding.btnVerifyClear.setOnClickListener { binding.editVerify.setText("") }
        // 如果是从修改密码跳转过来，立即登录按钮无效
        if (fromSettings == true) {
            binding.checkAutoSignIn.isChecked = false
            binding.checkAutoSignIn.visibility = View.GONE
        }
    }
    // 手机号输入框发生改变 -> 控制清除按钮是否可见
    private val telWatcher = object : TextWatcher {
        // Runs on every edit, including the clear button's setText(""), which hides the button
        // again once the field is empty.
        override fun afterTextChanged(s: Editable) {
            binding.btnTelClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
    // 密码输入框发生改变 -> 控制清除按钮是否可见
    private val passwordWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            binding.btnPasswordClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
    // 验证码输入框发生改变 -> 控制清除按钮是否可见
    private val verifyWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            binding.btnVerifyClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
    /**
     * The Bundle keys "enable" and "time" must match what the view model posts. A missing boolean
     * reads as false, which disables the button.
     */
    override fun initViewModel() {
        // 计时器倒计时
        viewModel.countDownLiveData.observe(this) { t ->
            binding.tvGetVerify.isEnabled = t.getBoolean("enable")
            binding.tvGetVerify.text = t.getString("time")
        }
        // 重置密码结束
        viewModel.resetResultLiveData.observe(this) { it ->
            //自动登录
            if (binding.checkAutoSignIn.isChecked) {
                // 使用手机号和密码登录
                ActivityLauncher.openSignIn(this@ResetPasswordActivity, binding.editTelPhone.text.toString(), binding.editPassword.text.toString(), null, false)
            }
            // Sign-in uses the field text as it is when the result arrives, and the screen
            // finishes whether or not sign-in was started.
            finish()
        }
    }
}
