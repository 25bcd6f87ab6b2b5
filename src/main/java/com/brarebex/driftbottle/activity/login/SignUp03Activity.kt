/*
 * Third sign-up step: the user picks a gender, then step 04 opens for a result. On an OK result
 * the gender code is added to the returned bundle. That bundle becomes this screen's own OK result
 * and passes the collected data back toward step 02.
 */
package com.brarebex.driftbottle.activity.login

import android.app.Activity
import android.content.Intent
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivitySignUp03Binding
import app.utils.ActivityLauncher

/**
 * 注册第03步
 */
class SignUp03Activity : BaseActivity<ActivitySignUp03Binding, SignUp03ViewModel>(){
    override fun getTitleText(): String {
        return getString(R.string.text_sign_up) // 注册
    }

    override fun initViewModel() {}

    override fun initView() {
        // 选择男性
        binding.btnManCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)  binding.btnWomanCheck.isChecked = false
        }
        // 选择女性
        binding.btnWomanCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.btnManCheck.isChecked = false
        }
        // Tapping an image sets both boxes directly, so it works even when the tapped box is
        // already checked.
        binding.imageWoman.setOnClickListener {
            binding.btnManCheck.isChecked = false
            binding.btnWomanCheck.isChecked = true
        }
        binding.imageMan.setOnClickListener {
            binding.btnManCheck.isChecked = true
            binding.btnWomanCheck.isChecked = false
        }
        binding.btnNext.setOnClickListener{ onGenderNextClicked() }
    }

    // 性别下一步
    private fun onGenderNextClicked() {
        val isMan = binding.btnManCheck.isChecked
        val isWoman = binding.btnWomanCheck.isChecked
        // If no box is checked, a toast is shown and step 04 is not opened.
        if (!isMan && !isWoman){
            viewModel.showToastRes(R.string.tips_please_input_gender)    // 请选择性别
        }else{
            ActivityLauncher.openSignUp04ForResult(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode== 98 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            if (bundle!=null){
                // Sends "1" when the man box is checked, otherwise "2"; Next only goes on with one
                // box checked.
                bundle.putString("gender", if(binding.btnManCheck.isChecked) "1" else "2")
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
