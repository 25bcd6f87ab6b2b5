/*
 * Second sign-up step: takes an optional invitation id, then opens step 03 for a result. When step
 * 03 returns OK, the invitation text is added under invite_id to the bundle it returned. That
 * bundle is then handed back to the caller as this screen's own OK result, so the steps unwind in
 * reverse order, each one adding its own field.
 */
package com.brarebex.driftbottle.activity.login

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivitySignUp02Binding
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.InputUtils

/**
 * 注册第02步
 */
class SignUp02Activity : BaseActivity<ActivitySignUp02Binding, SignUp02ViewModel>(){
    override fun getTitleText(): String {
        return getString(R.string.text_sign_up) // 注册
    }

    override fun initViewModel() {}

    override fun initView() {
        // 图片按钮
        val imageDrawable = DrawableUtils.createTintedDrawable(this, R.mipmap.bt_clear, R.color.nm_black_white, R.color.main, R.color.main_2)
        // 邀请id
        binding.btnInviteClear.background = imageDrawable
        binding.btnInviteClear.setOnClickListener { binding.editInvite.setText("") }
        binding.editInvite.addTextChangedListener(inviteWatcher)
        binding.editInvite.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(8))
        // 下一步
        binding.btnNext.setOnClickListener{ onInviteNextClicked() }
    }

    // 邀请id输入监听
    private val inviteWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {    // 输入内容改变后
            binding.btnInviteClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            // An empty field turns the button into Skip, because an empty invitation is accepted.
            binding.btnNext.setText(if (s.isNotEmpty()) R.string.next else R.string.skip)
        }
    }

    // 邀请下一步
    private fun onInviteNextClicked() {
        val invite = binding.editInvite.text.toString()
        // The length filter stops input at 8 characters, so this rejects only shorter entries:
        // "1234" fails, while "" and any 8 characters pass.
        if (invite.isNotEmpty() && invite.length!=8){
            viewModel.showToastRes(R.string.tips_invited_not_matcher)    // 邀请码错误
        }else{
            ActivityLauncher.openSignUp03ForResult(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other results are ignored and this screen stays open, so the user can try again or go
        // back.
        if (requestCode== 98 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            if (bundle!=null){
                // The id is written even when it is empty, so step 01 receives "" here rather than
                // using its own default.
                bundle.putString("invite_id", binding.editInvite.text.toString())
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
