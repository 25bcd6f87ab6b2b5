/*
 * Shows the user's score balance and two reward-video ad tasks, each with a progress count and a
 * button that moves through start, claim and done states. A button click branches on the button's
 * current text: "start" loads a Pangle reward video and, when the reward is earned, increments
 * that task's count; any other label asks the view model to score the task. Each taskResult
 * emission redraws the whole screen from UserSession and the view model's static count, target and
 * claimed lookups. Task key "PangLe1" drives btnTask02, and "PangLe2" drives btnTask03.
 */
package com.brarebex.driftbottle.activity.account.function

import ads.pangle.PangleAdsHelper
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.setOnThrottleClick
import com.brarebex.driftbottle.databinding.ActivityMyTaskBinding
import session.UserSession

class MyTaskActivity : BaseActivity<ActivityMyTaskBinding, MyTaskViewModel>() {
    override fun getTitleText(): String {
        return getString(R.string.text_my_task )
    }

    override fun initView() {
        // The action is chosen from the label that refreshTaskViews set. The first callback gets a
        // load-success flag, turns loading off and shows a toast on failure; the second runs when
        // the reward is earned.
        binding.btnTask02!!.setOnThrottleClick {
            if (binding.btnTask02.text.toString() == getString(R.string.text_start_task)) {
                viewModel.setLoading(true)
                PangleAdsHelper.loadRewardVideoAd(this, {
                    viewModel.setLoading(false)
                    if (!it) viewModel.showToast(getString(R.string.tips_pangle_error))
                }, {
                    MyTaskViewModel.incrementTaskCount("PangLe1")
                    // The null value only wakes the observer, which ignores it; postValue can be
                    // called from any thread.
                    viewModel.taskResult.postValue(null)
                })
            } else viewModel.scoreTask("PangLe1")
        }
        // Same flow as the first task, for key "PangLe2".
        binding.btnTask03!!.setOnThrottleClick {
            if (binding.btnTask03.text.toString() == getString(R.string.text_start_task)) {
                viewModel.setLoading(true)
                PangleAdsHelper.loadRewardVideoAd(this, {
                    viewModel.setLoading(false)
                    if (!it) viewModel.showToast(getString(R.string.tips_pangle_error))
                }, {
                    MyTaskViewModel.incrementTaskCount("PangLe2")
                    viewModel.taskResult.postValue(null)
                })
            } else viewModel.scoreTask("PangLe2")
        }
    }

    override fun initViewModel() {
        viewModel.taskResult.observe(this) {
            // Every emission redraws both tasks and the balance, whatever value was posted.
            refreshTaskViews()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTaskViews() {
        val userExtend = UserSession.getUserExtend()
        // With no user extend data, the balance shows as "0".
        val scoreBalance = userExtend?.score_balance ?: "0"
        val text = getText(R.string.text_my_integral) .toString()+ "\r" + scoreBalance
        val span = RelativeSizeSpan(2.0f)
        val ss = SpannableString(text)
        // The span runs from the first occurrence of the balance to the end and doubles its size;
        // for example, a label "Points" with balance "35" gives "Points\r35" with "35" enlarged.
        ss.setSpan(span, text.indexOf(scoreBalance), text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvIntegral.text = ss

        //广告
        val task02Count = MyTaskViewModel.getTaskCount("PangLe1")
        // Once the count reaches the target, the button shows claim (selected and enabled) until
        // the task is claimed, then done (disabled); below the target it shows start. For example,
        // count 3 with target 3 and not yet claimed shows claim.
        if (task02Count >= MyTaskViewModel.getTaskTarget("PangLe1")) {
            val isTaskClaimed = MyTaskViewModel.isTaskClaimed("PangLe1")
            binding.btnTask02!!.isSelected = !isTaskClaimed
            binding.btnTask02.text = getString(if (isTaskClaimed) R.string.text_done_task else R.string.text_get_task)
            binding.btnTask02.isEnabled = !isTaskClaimed
        } else {
            binding.btnTask02!!.text = getString(R.string.text_start_task)
            binding.btnTask02.isEnabled = true
        }
        // Progress is formatted as "count/target", for example "2/5", inside the text_task_count
        // string.
        binding.tvTask02Count!!.text = String.format(getString(R.string.text_task_count), "$task02Count/${MyTaskViewModel.getTaskTarget("PangLe1")}")

        //广告
        val task03Count = MyTaskViewModel.getTaskCount("PangLe2")
        // Same state rules as the first task, for "PangLe2".
        if (task03Count >= MyTaskViewModel.getTaskTarget("PangLe2")) {
            val isTaskClaimed = MyTaskViewModel.isTaskClaimed("PangLe2")
            binding.btnTask03!!.isSelected = !isTaskClaimed
            binding.btnTask03.text = getString(if (isTaskClaimed) R.string.text_done_task else R.string.text_get_task)
            binding.btnTask03.isEnabled = !isTaskClaimed
        } else {
            binding.btnTask03!!.text = getString(R.string.text_start_task)
            binding.btnTask03.isEnabled = true
        }
        binding.tvTask03Count!!.text = String.format(getString(R.string.text_task_count), "$task03Count/${MyTaskViewModel.getTaskTarget("PangLe2")}")
    }
}
