/*
 * Lets the user write a custom bottle phrase and upload it. Each edit refreshes a character
 * counter and enables Commit only above four characters. Commit trims the text, hides the keyboard
 * and hands the text to the view model. Any upload result clears the field.
 */
package com.brarebex.driftbottle.activity.find

import android.text.Editable
import android.text.TextWatcher
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityBottleAddBinding
import app.utils.InputUtils
import app.utils.RandomColors

class BottleAddActivity : BaseActivity<ActivityBottleAddBinding, BottleAddViewModel>() {

    override fun getTitleText(): String {
        return getString(R.string.text_add_custom)
    }

    override fun initView() {
        // 随机上色
        binding.viewLine01.setBackgroundColor(
            getColor(RandomColors.randomTranslateSmallColor())
        )
        binding.viewLine03.setBackgroundColor(
            getColor(RandomColors.randomTranslateSmallColor())
        )
        binding.layoutActionBar.tvRight.setText(R.string.commit)
        binding.layoutActionBar.tvRight.isEnabled = false
        binding.layoutActionBar.tvRight.setOnClickListener {
            // Enabling counts the raw length, spaces included, but the upload sends trimmed text.
            // So "     a" enables Commit and uploads "a".
            val content = binding.editContent.text.toString().trim()
            InputUtils.hideKeyboard(this)
            viewModel.uploadContent(content)
        }

        binding.tvInputCount.text = "0/100"

        binding.editContent.requestFocus()
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The rule is strictly greater than 4: "abcd" keeps Commit disabled, and "abcde"
                // enables it.
                binding.layoutActionBar.tvRight.isEnabled = s.length > 4
                // 更新字数
                binding.tvInputCount.text = "${s.length}/100"
            }
        })
    }

    override fun initViewModel() {
        viewModel.uploadResult.observe(this) {
            // Clearing the field also runs `afterTextChanged`, which disables Commit again and
            // resets the counter to "0/100".
            binding.editContent.setText("")
        }
    }
}
