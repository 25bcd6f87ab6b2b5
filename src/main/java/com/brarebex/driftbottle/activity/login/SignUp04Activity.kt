/*
 * Lets the user set a location for sign-up in one of two ways: pick a city from a picker dialog,
 * or tap a highlighted word in the tip text to get a random district from the view model. Both
 * ways store the chosen adcode in one field and show the place name. The Next button returns that
 * adcode to the calling screen and closes this one. If no adcode has been chosen yet, it shows a
 * toast instead.
 */
package com.brarebex.driftbottle.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivitySignUp04Binding
import dialog.CityPickerDialog

/**
 * 注册界面：第四页（设置地理位置）
 *
 */
class SignUp04Activity : BaseActivity<ActivitySignUp04Binding, SignUp04ViewModel>() {

    /**
     * Stays null until the picker or the random callback sets it. Whichever of the two ran last
     * wins, and onNextClicked reads this value.
     */
    private var selectedAdcode: String? = null

    override fun getTitleText(): String =
        getString(AppResources.string.text_sign_up)

    override fun initView() {
        val randomText = getString(AppResources.string.text_position_random)
        val tipsText = String.format(getString(AppResources.string.tips_set_location), randomText)
        val spannableString = SpannableString(tipsText)
        // The colour span and the click span both cover the first match of randomText inside the
        // formatted tip, from startIndex to startIndex plus its length.
        val startIndex = tipsText.indexOf(randomText)
        spannableString.setSpan(
            ForegroundColorSpan(getColor(AppResources.color.main)),
            startIndex, startIndex + randomText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // A tap on the highlighted word asks for a random district. The callback runs on the main
        // thread, so it can write straight to the view.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.requestRandomContent(this@SignUp04Activity) { district, adcode ->
                        selectedAdcode = adcode
                        binding.tvLocation.text = district
                    }
                }

                // Replaces the default link style: the text keeps the link colour and has no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor // 保持链接文本颜色
                    ds.isUnderlineText = false // 去掉下划线
                }
            }, startIndex, startIndex + randomText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvTips.text = spannableString
        // Without LinkMovementMethod the ClickableSpan is drawn but taps on it do nothing.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()

        //设置地理位置布局点击事件
        binding.layoutLocation.setOnClickListener { showLocationPicker(it) }
        //点击下一步按钮
        binding.btnNext.setOnClickListener { onNextClicked(it) }
    }

    /**
     * No LiveData is observed here, because results come back through callbacks.
     */
    override fun initViewModel() {
    }

    /**
     * 弹出地理位置选取框
     */
    private fun showLocationPicker(view: View) {
        // Overwrites any random pick with the city the user chose.
        CityPickerDialog(this).showPicker(this.lifecycleScope, true) { name, adcode ->
            selectedAdcode = adcode
            binding.tvLocation.text = name
        }
    }

    /**
     * 点击下一步
     */
    private fun onNextClicked(view: View) {
        // A null or empty adcode both count as not set.
        if (!selectedAdcode.isNullOrEmpty()) {
            //返回数据
            val bundle = Bundle()
            bundle.putString("adcode", selectedAdcode)
            val intent = Intent()
            intent.putExtras(bundle)
            // The adcode goes back under the key "adcode" with RESULT_OK before the screen
            // finishes.
            setResult(RESULT_OK, intent)
            this.finish()
        } else {
            viewModel.showToastRes(AppResources.string.tips_please_input_adcode)
        }
    }
}
