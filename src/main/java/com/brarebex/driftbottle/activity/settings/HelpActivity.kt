/*
 * Shows a searchable list of help questions and answers, plus rows that open feedback forms or a
 * customer-service conversation. When the view model's qaList emits, onQaLoaded rebuilds the list
 * with no search text, and every edit of the search box rebuilds it with the current text.
 * filterQaList clears the container, keeps entries that match the user's gender and the search
 * text, and inflates one row per entry with the matches highlighted. Tapping a row animates its
 * answer open or shut. The customer-service row is shown only when the launching intent carries
 * "response_type" as true.
 */
package com.brarebex.driftbottle.activity.settings

import android.animation.ValueAnimator
import android.app.Activity
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.provider.RongYunHelper
import app.utils.ActivityLauncher
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.findSubstringIndices
import com.brarebex.driftbottle.databinding.ActivityHelpBinding
import com.brarebex.driftbottle.databinding.LayoutQaBinding
import com.brarebex.driftbottle.obj.NormalQaObj
import session.UserSession

class HelpActivity : BaseActivity<ActivityHelpBinding, HelpViewModel>(), View.OnClickListener {

    companion object {
        /**
         * The default empty text turns off text filtering, so every gender-matching entry is
         * shown.
         */
        private fun HelpActivity.applySearch(searchText: String = "") {
            filterQaList(searchText)
        }

        /**
         * The list argument is not read, because filterQaList reads the same value again from
         * viewModel.qaList.
         */
        private fun HelpActivity.onQaLoaded(qaObjProfiles: ArrayList<NormalQaObj>) {
            applySearch()
        }

        /**
         * A height of exactly 0 counts as collapsed. Any other stored height value counts as
         * expanded and leads to a collapse.
         */
        private fun HelpActivity.toggleContent(binding: LayoutQaBinding, view: View) {
            val layoutParams =
                binding.tvContent.layoutParams as ConstraintLayout.LayoutParams
            if (layoutParams.height == 0) {
                expandContent(binding.tvContent)
            } else {
                collapseContent(binding.tvContent)
            }
        }

        /**
         * Animates from the estimated full height down to 0 over 300 ms. The estimate is
         * lineHeight × lineSpacingMultiplier × (lineCount + 1). For example, 40 px lines,
         * multiplier 1.0 and 3 lines give 160 px.
         */
        private fun collapseContent(view: AppCompatTextView) {
            val valueAnimator = ValueAnimator.ofInt(
                (view.lineHeight * view.lineSpacingMultiplier * (view.lineCount + 1)).toInt(), 0
            )
            valueAnimator.duration = 300L
            // Each frame writes the height back through layoutParams, and the reassignment makes
            // the view lay out again at the new size.
            valueAnimator.addUpdateListener {
                val layoutParams =
                    view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = it.animatedValue as Int
                view.layoutParams = layoutParams
            }
            valueAnimator.start()
        }

        /**
         * Mirrors collapseContent, going from 0 up to the same one-extra-line height estimate.
         */
        private fun expandContent(view: AppCompatTextView) {
            val valueAnimator = ValueAnimator.ofInt(
                0, (view.lineHeight * view.lineSpacingMultiplier * (view.lineCount + 1)).toInt()
            )
            valueAnimator.duration = 300L
            valueAnimator.addUpdateListener {
                val layoutParams =
                    view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = it.animatedValue as Int
                view.layoutParams = layoutParams
            }
            valueAnimator.start()
        }

        private fun openCustomerService(activity: Activity) {
            RongYunHelper.openDefaultConversation(activity)
        }

    }

    override fun getTitleText(): String {
        return getString(R.string.text_help_and_response)
    }

    override fun initView() {
        binding.layoutSuggest.setOnClickListener(this)
        binding.layoutBug.setOnClickListener(this)
        binding.layoutReport.setOnClickListener(this)
        binding.layoutComplaints.setOnClickListener(this)
        binding.layoutCustomer.setOnClickListener(this)
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each change rebuilds the whole list. A null Editable is treated as empty text, which
            // shows every entry.
            override fun afterTextChanged(s: Editable?) {
                applySearch(s?.toString() ?: "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // If the intent has no extras, the customer row keeps its layout's visibility. If extras
        // exist but the key is missing, getBoolean returns false and the row is hidden.
        intent.extras?.apply {
            val isAdmin = this.getBoolean("response_type")
            binding.layoutCustomer.visibility = if (isAdmin) View.VISIBLE else View.GONE
        }
    }

    override fun initViewModel() {
        viewModel.apply {
            // The observer is tied to this activity's lifecycle, so it delivers the list only
            // while the screen is started.
            qaList.observe(this@HelpActivity) {
                onQaLoaded(it)
            }
        }
    }

    /**
     * Old rows are removed first so repeated searches do not stack up. If qaList has no value yet,
     * the container stays empty. An entry passes when its gender is "0" or equals the session
     * user's gender; with no user info, only "0" entries pass. Text matching is case-sensitive and
     * checks only content, not title.
     */
    private fun filterQaList(searchText: String = "") {
        binding.layoutContent.removeAllViews()
        val filteredList = viewModel.qaList.value?.filter { item ->
            (item.gender == "0" || UserSession.getUserInfo()?.gender == item.gender) && (searchText.isEmpty() || item.content.contains(
                searchText
            ))
        }
        filteredList?.forEach {
            // This local binding shadows the activity's binding, which is why the row is added
            // through this.binding.
            val binding = LayoutQaBinding.inflate(layoutInflater)
            binding.tvTitle.text = it.title
            val spannableString = SpannableString(it.content)
            if (searchText.isNotEmpty()) {
                // Each start index gets a colored span covering searchText.length characters. For
                // example, index 4 with search "bc" colors characters 4 and 5.
                it.content.findSubstringIndices(searchText).forEach { index ->
                    spannableString.setSpan(
                        ForegroundColorSpan(getColor(R.color.more_01)),
                        index,
                        index + searchText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            binding.tvContent.text = spannableString
            this.binding.layoutContent.addView(binding.root)
            binding.root.setOnClickListener {
                toggleContent(binding, it)
            }
        }
    }


    /**
     * Feedback rows open the response screen with their type code. The customer row first shows a
     * one-button dialog.
     */
    override fun onClick(v: View) {
        // Response types: 1 suggestion, 2 bug, 3 report, 4 complaints
        when (v.id) {
            R.id.layout_suggest -> {
                ActivityLauncher.openResponse(this, 1, null)
            }

            R.id.layout_report -> {
                ActivityLauncher.openResponse(this, 3, null)
            }

            R.id.layout_bug -> {
                ActivityLauncher.openResponse(this, 2, null)
            }

            R.id.layout_complaints -> {
                ActivityLauncher.openResponse(this, 4, null)
            }

            R.id.layout_customer -> {
                // The callback given to the dialog opens the customer-service conversation.
                viewModel.showSingleDialogRes(R.string.tips_response_customer, R.string.ok) {
                    openCustomerService(this)
                }
            }
        }
    }
}
