/*
 * Runs the first sign-up step and builds the final registration. The extras set the mode: without
 * third_obj the screen asks for a password and locks the phone field to the passed number; with
 * third_obj the phone field is editable and an SMS code is asked for instead. Next checks the
 * fields and opens step 02 for a result. The bundle that comes back carries invite_id, gender and
 * adcode, which are joined with this screen's fields into a RegisterObj for the view model. The
 * view model's LiveData then drive the code countdown, closing the screen and the hand-off to
 * sign-in.
 */
package com.brarebex.driftbottle.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import model.RegisterObj
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivitySignUp01Binding
import com.brarebex.driftbottle.obj.ThirdObj
import session.UserSession
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.InputUtils

/**
 * 注册第01步
 */
class SignUp01Activity : BaseActivity<ActivitySignUp01Binding, SignUp01ViewModel>(){
    /**
     * A non-null value selects the third-party mode for the layout, the checks and the
     * RegisterObj; null selects the password mode.
     */
    private var thirdObj: ThirdObj? = null  // 第三方id信息
    private var phoneNumber:String? = null  // 电话号码
    /**
     * Passed unchanged into RegisterObj and not read anywhere else in this class.
     */
    private var phoneToken:String? = null   // 电话token

    // 标题
    override fun getTitleText(): String {
        return getString(R.string.text_sign_up) // 注册
    }

    override fun initViewModel() {
        // Each emission carries the countdown label under "time" and whether the get-code button
        // can be tapped under "enable".
        viewModel.bundleLiveData.observe(this) {
            val time = it.getString("time")
            val enable = it.getBoolean("enable")
            binding.tvGetVerify.isEnabled = enable
            binding.tvGetVerify.text = time
        }
        // Any message emission closes this screen; its payload is not read.
        viewModel.messageLiveData.observe(this) {
            finish()
        }
        viewModel.registerObjLiveData.observe(this){
            // The returned object picks the sign-in route: third-party sign-ups go by thirdObj,
            // phone sign-ups by number and password. If neither thirdObj nor phoneToken is set,
            // nothing happens and the screen stays open.
            if (it.thirdObj!=null){
                ActivityLauncher.openSignIn(this, null, null, it.thirdObj, false)
                finish()
            }else if (it.phoneToken!=null){
                ActivityLauncher.openSignIn(this, it.phoneNumber, it.password, null, false)
                finish()
            }
        }
    }

    override fun initView() {
        val bundle = intent.extras
        // With no extras all three fields stay null, so the screen opens in password mode with an
        // empty, locked phone field.
        if (bundle!=null){
            thirdObj = bundle.getParcelable("third_obj")    // 第三方id信息
            phoneNumber = bundle.getString("phone_number")  // 电话号码
            phoneToken = bundle.getString("phone_token")    // 电话token
        }

        // 图片按钮
        val imageDrawable = DrawableUtils.createTintedDrawable(this, R.mipmap.bt_clear, R.color.nm_black_white, R.color.main, R.color.main_2)!!

        binding.editTelPhone.setText(phoneNumber)
        // The phone field can be edited only in third-party mode; in password mode it shows the
        // passed number and cannot be changed.
        binding.editTelPhone.isEnabled = thirdObj!=null
        binding.editTelPhone.isFocusable = thirdObj!=null
        binding.editTelPhone.isClickable = thirdObj!=null
        binding.editTelPhone.addTextChangedListener(telWatcher)
        // LengthFilter stops input at 11 characters; the number's format is checked only later
        // against UserSession.phonePattern().
        binding.editTelPhone.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(11))
        binding.btnTelClear.background = imageDrawable
        binding.btnTelClear.setOnClickListener{clearTelPhone()}
        binding.btnNext.setOnClickListener { onNextClicked() }

        val params = binding.btnNext.layoutParams as ConstraintLayout.LayoutParams
        // Next is anchored below the field this mode uses: the password field in password mode,
        // the code field in third-party mode.
        if (thirdObj==null){
            params.topToBottom = binding.editPassword.id
        }else{
            params.topToBottom = binding.editVerify.id
        }
        binding.btnNext.layoutParams = params
        if (thirdObj==null){
            setupPasswordInput(imageDrawable)
        }else{
            setupVerifyInput(imageDrawable)
        }
    }

    // 初始化密码输入框
    private fun setupPasswordInput(imageDrawable: Drawable){
        // 提示
        binding.tvTips.text = getString(R.string.tips_set_password)
        binding.tvTitlePassword.visibility = View.VISIBLE

        binding.editPassword.visibility = View.VISIBLE
        binding.editPassword.addTextChangedListener(passwordWatcher)
        binding.editPassword.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(20))
        binding.imagePasswordEye.visibility = View.VISIBLE
        binding.imagePasswordEye.setOnClickListener{togglePasswordVisibility()}

        binding.btnPasswordClear.background = imageDrawable
        binding.btnPasswordClear.setOnClickListener { binding.editPassword.setText("") }
    }

    // 切换密码可见性
    private fun togglePasswordVisibility() {
        // Only the exact visible-password value counts as visible, so any other input type,
        // including the first one set by the layout, switches to visible on the first tap.
        if (binding.editPassword.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            // The password variation only masks text when it is combined with TYPE_CLASS_TEXT.
            binding.editPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.imagePasswordEye.setImageResource(R.mipmap.bt_eye_nosee)
        } else {
            binding.editPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.imagePasswordEye.setImageResource(R.mipmap.bt_eye_see)
        }
    }

    // 密码输入框监听
    private val passwordWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {    // 输入内容改变后
            // The clear button is shown only while the field has text, and it disappears again
            // once the field is emptied.
            binding.btnPasswordClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    // 初始化验证码输入框
    private fun setupVerifyInput(imageDrawable: Drawable){
        // 提示
        binding.tvTips.text = getString(R.string.tips_set_phone)
        binding.tvTitleVerify.visibility = View.VISIBLE

        binding.editVerify.visibility = View.VISIBLE
        binding.editVerify.addTextChangedListener(verifyWatcher)
        // Stops the code at 6 characters; onNextClicked only checks that it is not empty, not its
        // length.
        binding.editVerify.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(6))
        binding.tvGetVerify.visibility = View.VISIBLE
        binding.tvGetVerify.setOnClickListener { getVerifyCode() }

        binding.btnVerifyClear.background = imageDrawable
        binding.btnVerifyClear.setOnClickListener { binding.editVerify.setText("") }
    }

    // 验证码输入框监听
    private val verifyWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {    // 输入内容改变后
            binding.btnVerifyClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    // 电话号码输入框监听
    private val telWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {    // 输入内容改变后
            binding.btnTelClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    // 清空电话号码
    private fun clearTelPhone() {
        binding.editTelPhone.setText("")
    }

    // 获取验证码
    private fun getVerifyCode(){
        val telPhone = binding.editTelPhone.text.toString()
        // The whole text must match the pattern. On a mismatch a toast is shown and no SMS is
        // requested.
        val isMatch = UserSession.phonePattern().matcher(telPhone).matches()
        if (!isMatch){  // 手机号是否匹配
            viewModel.showToastRes(R.string.tips_tel_not_matcher) // 请输入正确的手机号
            return
        }
        viewModel.sendSms(telPhone)
    }

    // 注册下一步
    private fun onNextClicked() {
        val telPhone = binding.editTelPhone.text.toString()
        val password = binding.editPassword.text.toString()
        val verify = binding.editVerify.text.toString()
        // The checks run in order and only the first failure is shown. The password is checked
        // only in password mode, and the code only in third-party mode.
        val isMatch = UserSession.phonePattern().matcher(telPhone).matches()
        if (!isMatch){  // 手机号是否匹配
            viewModel.showToastRes(R.string.tips_tel_not_matcher) // 请输入正确的手机号
        }else if (thirdObj==null && password.isEmpty()){   // 用户密码为空
            viewModel.showToastRes(R.string.tips_please_input_password) // 请输入密码
        }else if (thirdObj!=null && verify.isEmpty()){  // 验证码为空
            viewModel.showToastRes(R.string.tips_please_input_verify) // 请输入验证码
        }else{
            // Nothing is registered here; registration waits until step 02 returns its result to
            // onActivityResult.
            ActivityLauncher.openSignUp02ForResult(this) // 打开注册页面02
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Registration starts only for a successful result with request code 98 and a non-null
        // bundle; if step 02 is cancelled, this screen stays as it was.
        if (requestCode== 98 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            if (bundle!=null){
                // The fields are read again at this point, not when Next was tapped. The field the
                // current mode does not use is sent as an empty string.
                val phoneNumber = binding.editTelPhone.text.toString()
                val userPassword = binding.editPassword.text.toString()
                val verifyCode = binding.editVerify.text.toString()
                // Defaults apply when a key is missing from the returned bundle: no invite gives
                // "", no gender gives "1", and adcode falls back to "440300".
                val inviteId = bundle.getString("invite_id","")
                val gender = bundle.getString("gender","1")
                val adcode = bundle.getString("adcode","440300")
                viewModel.startRegister(RegisterObj(phoneNumber, gender, verifyCode, adcode, userPassword, inviteId, phoneToken, thirdObj))
            }
        }
    }
}
