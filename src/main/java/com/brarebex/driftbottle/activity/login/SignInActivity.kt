/*
 * Drives a sign-in screen with phone and password fields, per-field clear buttons, a password
 * visibility toggle, a consent line with two clickable links, and buttons for WeChat login and
 * phone login. initView wires every listener and then passes the launch intent to handleIntent,
 * which may start a login at once from its extras. onNewIntent passes later intents to
 * handleIntent in the same way. The selected flag on tvTipsPrivacy is the shared consent state.
 * setPrivacySelected sets it on both consent views, and the forget-password, WeChat and next
 * handlers check it first. Login results come back through the two LiveData observers set in
 * initViewModel.
 */
package com.brarebex.driftbottle.activity.login

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.InputUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivitySignInBinding
import com.brarebex.driftbottle.obj.ThirdObj

class SignInActivity : BaseActivity<ActivitySignInBinding, SignInViewModel>() {

    override fun getTitleText(): String {
        return getString(R.string.text_sign_in)
    }

    override fun initView() {
        val activity: SignInActivity = this

        // This single drawable object becomes the background of both clear buttons below.
        val drawable = DrawableUtils.createTintedDrawable(
            activity, R.mipmap.bt_clear,
            R.color.nm_black_white,
            R.color.main, R.color.main_2
        )

        // 初始化电话号码部分
        binding.editTelPhone.addTextChangedListener(phoneWatcher)
        // Assigning filters replaces the whole filter array, so this 16-character LengthFilter is
        // the cap in force on the field.
        binding.editTelPhone.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(16))
        binding.btnTelClear.background = drawable
        // Each listener passes the activity to a companion function, so the handlers reach the
        // views only through that parameter.
        binding.btnTelClear.setOnClickListener { view -> clearTelPhone(activity, view) }

        // 初始化密码框部分
        binding.editPassword.addTextChangedListener(passwordWatcher)
        binding.editPassword.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(20))
        binding.imageEye.setOnClickListener { view -> togglePasswordVisibility(activity, view) }
        binding.btnPasswordClear.background = drawable
        binding.btnPasswordClear.setOnClickListener { view -> clearPassword(activity, view) }
        binding.tvForgetPassword.setOnClickListener { view -> onForgetPasswordClick(activity, view) }

        // 按钮部分
        binding.btnWithWx.setOnClickListener { view -> onWeChatLoginClick(activity, view) }
        binding.btnNext.setOnClickListener { view -> onNextClick(activity, view) }

        val userAgreement = getString(R.string.text_user_agreement_)
        val privacyPolicy = getString(R.string.text_privacy_policy_)
        // The two link labels are substituted into the template here, and then located again in
        // the result by indexOf so they can get their spans.
        val content = getString(R.string.tips_privacy_policy).format(userAgreement, privacyPolicy)
        val spanContent = SpannableString(content)

        // indexOf gives the first match, or -1 if the label is absent, and setSpan rejects a
        // negative start. For example, a label of length 4 at index 6 is spanned over 6..10 with
        // both a click span and a colour span.
        content.indexOf(userAgreement).apply {
            spanContent.setSpan(UserAgreementSpan(), this, this + userAgreement.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanContent.setSpan(ForegroundColorSpan(this@SignInActivity.getColor(R.color.main)), this, this + userAgreement.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        content.indexOf(privacyPolicy).apply {
            spanContent.setSpan(PrivacyPolicySpan(), this, this + privacyPolicy.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanContent.setSpan(ForegroundColorSpan(this@SignInActivity.getColor(R.color.main)), this, this + privacyPolicy.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.tvTipsPrivacy.text = spanContent
        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not receive
        // taps.
        binding.tvTipsPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTipsPrivacy.setOnClickListener { view -> onPrivacyTipsClick(activity, view) }
        binding.imageTipsPrivacy.setOnClickListener { view -> onPrivacyImageClick(activity, view) }

        // This runs last because handleIntent may call callOnClick on btnWithWx, which does
        // nothing until that button's listener is attached above.
        this.handleIntent(intent)
    }

    override fun initViewModel() {
        val activity: SignInActivity = this

        // 登录成功消息
        this.viewModel.messageLiveData.observe(this) { message -> onSignInMessage(activity, message) }

        // 第三方登录信息
        this.viewModel.thirdObjLiveData.observe(this) { thirdObj -> onThirdPartyLogin(activity, thirdObj) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The newly delivered intent is handled directly, the same way as the launch intent in
        // initView.
        this.handleIntent(intent)
    }

    /**
     * 处理意图，根据传递的参数进行登录操作
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // getBoolean returns false when the key is missing.
                val isThirdParty = bundle.getBoolean("is_third_wechat")
                val phoneNumber = bundle.getString("phone_number", "")
                val password = bundle.getString("phone_password", "")
                val thirdObj = bundle.getParcelable<ThirdObj>("third_obj")

                // The branches are tried in order, and only one runs. If the extras hold a phone
                // number, a password and a third_obj, only normalLogin is called.
                if (!phoneNumber.isNullOrEmpty() && !password.isNullOrEmpty()) {
                    // 普通的登录操作，默认选中用户协议和隐私政策
                    this.setPrivacySelected(true)
                    this.viewModel.normalLogin(phoneNumber, password)
                } else if (thirdObj != null) {
                    // 第三方登录
                    this.setPrivacySelected(true)
                    this.viewModel.thirdLogin(thirdObj)
                } else if (isThirdParty) {
                    // 微信登录
                    this.setPrivacySelected(true)
                    // This runs onWeChatLoginClick, whose consent check passes because of the line
                    // above.
                    this.binding.btnWithWx.callOnClick()
                }
            }
        }
    }

    /**
     * 设置用户协议和隐私政策选中状态
     * @param isForce 是否强制选中
     */
    private fun setPrivacySelected(isForce: Boolean = false) {
        // With isForce false, both views take the inverse of the text view's state, so the image
        // is resynced to the text even if the two had differed. With isForce true, both become
        // selected.
        val isSelect = binding.tvTipsPrivacy.isSelected
        binding.tvTipsPrivacy.isSelected = isForce || !isSelect
        binding.imageTipsPrivacy.isSelected = isForce || !isSelect
    }

    /**
     * 手机号输入框监听
     */
    private val phoneWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The clear button is shown only while the field has text. Clearing the field through
            // setText("") calls this with empty text and hides the button again.
            binding.btnTelClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * 密码框输入监听
     */
    private val passwordWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // This follows the same show-while-non-empty rule as the phone clear button.
            binding.btnPasswordClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * The link colour comes from the ForegroundColorSpan added in initView, and this class only
     * turns the underline off and opens the bundled HTML page.
     */
    class UserAgreementSpan: ClickableSpan() {
        override fun onClick(view: View) {
            ActivityLauncher.openHtml(view.context, "system_json/user_agreement.html")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * This mirrors UserAgreementSpan but opens the privacy policy page.
     */
    class PrivacyPolicySpan: ClickableSpan() {
        override fun onClick(view: View) {
            ActivityLauncher.openHtml(view.context, "system_json/privacy_policy.html")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    // ———————————————————————————— 事件点击操作 ————————————————————————————

    companion object {

        /**
         * 点击清除电话号内容
         */
        private fun clearTelPhone(activity: SignInActivity, view: View) {
            // This triggers phoneWatcher, which hides btnTelClear.
            activity.binding.editTelPhone.setText("")
        }

        /**
         * 切换密码框是否可以看见文字
         */
        private fun togglePasswordVisibility(activity: SignInActivity, view: View) {
            // Only an exact TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as visible and switches to a
            // text password. Any other inputType, including the one set in the layout, switches to
            // visible. So the first tap always shows the password.
            if (activity.binding.editPassword.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                activity.binding.editPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD //  隐藏
                activity.binding.imageEye.setImageResource(R.mipmap.bt_eye_nosee)
            } else {
                // The value stored here is exactly the one compared above, so the next tap takes
                // the hiding branch.
                activity.binding.editPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD //  可见
                activity.binding.imageEye.setImageResource(R.mipmap.bt_eye_see)
            }
        }

        /**
         * 清除设置密码输入框内的内容
         */
        private fun clearPassword(activity: SignInActivity, view: View) {
            // This triggers passwordWatcher, which hides btnPasswordClear.
            activity.binding.editPassword.setText("")
        }

        /**
         * 忘记密码，跳转到重新设置密码界面
         */
        private fun onForgetPasswordClick(activity: SignInActivity, view: View) {
            // Without consent, the handler shows a toast and does nothing else. The WeChat and
            // next handlers use the same guard.
            if (!activity.binding.tvTipsPrivacy.isSelected) {
                activity.viewModel.showToastRes(R.string.tips_please_check_privacy)
                return
            }

            val telPhone = activity.binding.editTelPhone.text.toString()
            // The current phone text is passed on as is, even when it is empty.
            ActivityLauncher.openResetPassword(activity, telPhone, false)
        }

        /**
         * 微信登录
         */
        private fun onWeChatLoginClick(activity: SignInActivity, view: View) {
            if (!activity.binding.tvTipsPrivacy.isSelected) {
                activity.viewModel.showToastRes(R.string.tips_please_check_privacy)
                return
            }

            // Whatever ThirdObj the view model later posts to thirdObjLiveData is handled by
            // onThirdPartyLogin.
            activity.viewModel.thirdPartyLogin(activity, SHARE_MEDIA.WEIXIN)
        }

        /**
         * 下一步事件点击，使用手机号和密码登录
         */
        private fun onNextClick(activity: SignInActivity, view: View) {
            if (!activity.binding.tvTipsPrivacy.isSelected) {
                activity.viewModel.showToastRes(R.string.tips_please_check_privacy)
                return
            }

            // The checks run in a fixed order: consent, then phone, then password. Only emptiness
            // is tested. For example, an empty phone with password "x" shows tips_tel_not_matcher
            // and stops.
            val telPhone = activity.binding.editTelPhone.text.toString()
            val password = activity.binding.editPassword.text.toString()
            // 判断电话号码是否为空
            if (telPhone.isEmpty()) {
                activity.viewModel.showToastRes(R.string.tips_tel_not_matcher)
                return
            }
            // 判断密码是否为空
            if (password.isEmpty()) {
                activity.viewModel.showToastRes(R.string.tips_please_input_password)
                return
            }

            // This is the same call that handleIntent makes for phone and password extras.
            activity.viewModel.normalLogin(telPhone, password)
        }

        /**
         * 用户协议和隐私政策文本提示框点击
         */
        private fun onPrivacyTipsClick(activity: SignInActivity, view: View) {
            // The default isForce of false makes each tap toggle consent.
            activity.setPrivacySelected()
        }

        /**
         * 用户协议和隐私政策图标点击
         */
        private fun onPrivacyImageClick(activity: SignInActivity, view: View) {
            // This toggles the same shared state as the text tap, so the text and image always
            // change together.
            activity.setPrivacySelected()
        }

        /**
         * 登录成功
         */
        private fun onSignInMessage(activity: SignInActivity, message: String?) {
            ActivityLauncher.restartToMain(activity)
        }

        /**
         * 第三方登录
         */
        private fun onThirdPartyLogin(activity: SignInActivity, thirdObj: ThirdObj?) {
            // The ThirdObj is passed as received, including null, with null for the other two
            // arguments.
            ActivityLauncher.openSignUp01ForResult(activity, null, null, thirdObj)
        }
    }
}
