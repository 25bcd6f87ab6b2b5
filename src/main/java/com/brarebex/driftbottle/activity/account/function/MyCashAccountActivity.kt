/*
 * Shows a cash-withdrawal account and holder name, and lets the user switch between a locked view
 * of the saved values and an editable form. The view model loads or saves the pair and then posts
 * to resultLiveData. Each post runs updateCommitState, which locks the fields once both values
 * exist and hands them back to the calling screen through setResult. The commit button reads the
 * editing flag: if true it unlocks the fields, and if false it saves the trimmed input. A watcher
 * shared by both fields enables commit only while both are non-empty.
 */
package com.brarebex.driftbottle.activity.account.function

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import app.utils.InputUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityMyCashAccountBinding

class MyCashAccountActivity : BaseActivity<ActivityMyCashAccountBinding, MyCashAccountViewModel>() {

    /** 是否处于已提交修改的状态 */
    var editing = false
    /**
     * Redraws the screen from the view model's stored values and always hides cancel. If either
     * value is missing, the fields are left as typed and editing becomes false, so the next commit
     * click saves. Otherwise the fields are filled and disabled, and editing becomes true, so the
     * next click unlocks them. The result intent carries the "cash_account" and "cash_name"
     * extras.
     */
    private fun updateCommitState() {
        binding.btnCancel.visibility = View.GONE
        val account = viewModel.account
        val userName = viewModel.userName
        if (account.isNullOrEmpty() || userName.isNullOrEmpty()) {
            binding.btnCommit.setText(R.string.text_commit_cash)
            editing = false
        } else {
            binding.editAccount.isEnabled = false
            binding.editAccount.setText(viewModel.account)
            binding.editName.setText(viewModel.userName)
            binding.editName.isEnabled = false
            binding.btnCommit.setText(R.string.text_repeat_commit)
            editing = true
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("cash_account", viewModel.account)
            bundle.putString("cash_name", viewModel.userName)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
        }
    }

    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val account = binding.editAccount.text.toString().trim()
            val name = binding.editName.text.toString().trim()
            // Both fields are read rather than just s, because the same watcher is attached to
            // both inputs.
            binding.btnCommit.isEnabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(name)
        }

        override fun afterTextChanged(s: Editable) {

        }

    }

    fun isOptionEnabled(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return getString(R.string.text_cash_settings)
    }

    override fun initView() {
        val span = getString(R.string.tips_cash_3_1)
        val string = getString(R.string.tips_cash).format(span)
        val proxy = ForegroundColorSpan(getColor(R.color.main_2))
        val stringBuilder = SpannableString(string)
        // The colour covers the first occurrence of the inserted tip text inside the formatted
        // message.
        stringBuilder.setSpan(proxy, string.indexOf(span), string.indexOf(span) + span.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvTips.text = stringBuilder
        binding.editAccount.addTextChangedListener(watcher)
        binding.editAccount.filters = arrayOf<InputFilter>(InputUtils.spaceFilter)
        binding.editName.addTextChangedListener(watcher)
        binding.editName.filters = arrayOf<InputFilter>(InputUtils.spaceFilter)

        binding.btnCommit.setOnClickListener {
            // 根据状态改变输入框可输入状态
            if (editing) {
                binding.editAccount.isEnabled = true
                binding.editAccount.requestFocus()
                // Puts the caret at the end of the existing text, falling back to 0 when the text
                // is null.
                binding.editAccount.setSelection(binding.editAccount.text?.length ?: 0)
                binding.editName.isEnabled = true
                binding.btnCommit.setText(R.string.text_commit_cash)
                binding.btnCancel.visibility = View.VISIBLE
                editing = false
            } else {
                // 保存提现账户
                val account = binding.editAccount.text.toString().trim()
                val name = binding.editName.text.toString().trim()
                // The fields stay enabled until the save succeeds and the view model's post
                // triggers updateCommitState to lock them again.
                viewModel.setCashAccount(account, name)
            }
        }
        binding.btnCancel.setOnClickListener {
            // Discards the unsaved edits by restoring the last stored account and name.
            updateCommitState()
        }
    }

    override fun initViewModel() {
        viewModel.resultLiveData.observe(this) {
            updateCommitState()
        }
    }
}
