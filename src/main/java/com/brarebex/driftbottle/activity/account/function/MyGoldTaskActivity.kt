/*
 * Shows a list of gold-earning tasks in which tapping a row expands or collapses that task's
 * detail text with a height animation, and the task buttons open the app-store page, a ranking
 * screen, a team screen or a customer conversation. Status strings from the view model's LiveData
 * set each task's button enabled state, button label and count text, and any status that no branch
 * matches leaves the views as they were. Whether a detail is open is kept only in its view's
 * layout-params height, where zero means collapsed.
 */
package com.brarebex.driftbottle.activity.account.function

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.provider.RongYunHelper
import app.utils.ActivityLauncher
import extensions.setVisible
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityMyGoldTaskBinding

class MyGoldTaskActivity : BaseActivity<ActivityMyGoldTaskBinding, MyGoldTaskViewModel>() {

    override fun getTitleText(): String = getString(AppResources.string.text_gold_task)

    override fun initView() {
        // The whole row layout is the toggle target, so a tap anywhere on the row opens or closes
        // its detail, while the task buttons below have their own listeners.
        binding.layoutTask01.setOnClickListener(::onTask01ToggleClick)
        binding.layoutTask02.setOnClickListener(::onTask02ToggleClick)
        binding.layoutTask03.setOnClickListener(::onTask03ToggleClick)
        binding.layoutTask04.setOnClickListener(::onTask04ToggleClick)
        binding.btnTask01.setOnClickListener(::openMarket)
        binding.btnTask03.setOnClickListener(::onTask03Click)
        binding.btnTask04.setOnClickListener(::onTask04Click)
        binding.btnContactCustomer.setOnClickListener(::onContactCustomerClick)
    }

    override fun initViewModel() {
        // Observers are tied to this activity's lifecycle, and each emission rewrites the button
        // state, button label and count text for that task.
        viewModel.task01Status.observe(this) { applyTask01Status(this, it) }
        viewModel.task02Status.observe(this) { applyTask02Status(this, it) }
        // taskStatus controls task 04 only, including whether its row is shown at all.
        viewModel.taskStatus.observe(this) { applyTask04Status(this, it) }
    }

    private fun onTask01ToggleClick(view: View) {
        // The cast needs the detail view's parent to be a ConstraintLayout. Any nonzero height
        // means open, including the WRAP_CONTENT constant of -2, and a tap during an expansion
        // sees a nonzero height and starts a collapse from the full computed height.
        val params = binding.tvTask01Detail.layoutParams as ConstraintLayout.LayoutParams
        if (params.height == 0) expandDetail(binding.tvTask01Detail) else collapseDetail(binding.tvTask01Detail)
    }

    private fun collapseDetail(view: AppCompatTextView) {
        // The target height is an estimate of lineHeight × lineSpacingMultiplier × (lineCount +
        // 1), truncated to Int, with one extra line of room. For example, 40 px lines with a
        // multiplier of 1.2 and 3 lines give 40 × 1.2 × 4 = 192 px, animated down to 0 over 300
        // ms.
        val animator = ValueAnimator.ofInt((view.lineHeight * view.lineSpacingMultiplier * (view.lineCount + 1)).toInt(), 0)
        animator.duration = 300 // milliseconds
        animator.addUpdateListener {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            // Assigning layoutParams back to the view on each frame is what requests a new layout,
            // so the height change becomes visible.
            params.height = it.animatedValue as Int
            view.layoutParams = params
        }
        animator.start()
    }

    private fun expandDetail(view: AppCompatTextView) {
        // The expansion ends at the same fixed estimated height rather than at WRAP_CONTENT, so
        // that the next toggle sees a nonzero height and collapses the view.
        val animator = ValueAnimator.ofInt(0, (view.lineHeight * view.lineSpacingMultiplier * (view.lineCount + 1)).toInt())
        animator.duration = 300 // milliseconds
        animator.addUpdateListener {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.height = it.animatedValue as Int
            view.layoutParams = params
        }
        animator.start()
    }

    private fun onTask02ToggleClick(view: View) {
        val params = binding.tvTask02Detail.layoutParams as ConstraintLayout.LayoutParams
        if (params.height == 0) expandDetail(binding.tvTask02Detail) else collapseDetail(binding.tvTask02Detail)
    }

    private fun onTask03ToggleClick(view: View) {
        val params = binding.tvTask03Detail.layoutParams as ConstraintLayout.LayoutParams
        if (params.height == 0) expandDetail(binding.tvTask03Detail) else collapseDetail(binding.tvTask03Detail)
    }

    private fun onTask04ToggleClick(view: View) {
        val params = binding.tvTask04Detail.layoutParams as ConstraintLayout.LayoutParams
        if (params.height == 0) expandDetail(binding.tvTask04Detail) else collapseDetail(binding.tvTask04Detail)
    }

    private fun openMarket(view: View) {
        try {
            // The market scheme URI points at this app's own package. If no installed app handles
            // it, startActivity throws ActivityNotFoundException, which the catch below handles.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The toast goes through the view model, so the user learns that no app-store app was
            // found instead of seeing the app crash.
            viewModel.showToastRes(AppResources.string.tips_no_found_market)
        }
    }

    private fun onTask03Click(view: View) {
        ActivityLauncher.openRanking(this)
    }

    private fun onTask04Click(view: View) {
        ActivityLauncher.openWechatTeams(this)
    }

    /**
     * Opens the chat helper's default conversation for contacting customer service.
     */
    private fun onContactCustomerClick(view: View) = RongYunHelper.openDefaultConversation(this)

    companion object {

        // The status functions live in the companion object, so the activity is passed to them
        // explicitly. A null or unknown status falls through every branch and changes nothing,
        // DONE and CANCEL disable the button, and DOING enables it.
        private fun applyTask01Status(activity: MyGoldTaskActivity, status: String?) {
            when (status) {
                MyGoldTaskViewModel.TASK_DONE -> {
                    activity.binding.btnTask01.isEnabled = false
                    activity.binding.btnTask01.text = activity.getString(AppResources.string.text_done_task)
                    activity.binding.tvTask01Count.text = activity.getString(AppResources.string.tips_done_task)
                }
                MyGoldTaskViewModel.TASK_DOING -> {
                    activity.binding.btnTask01.isEnabled = true
                    activity.binding.btnTask01.text = activity.getString(AppResources.string.text_start_task)
                    activity.binding.tvTask01Count.text = activity.getString(AppResources.string.tips_click_detail)
                }
                MyGoldTaskViewModel.TASK_CANCEL -> {
                    activity.binding.btnTask01.isEnabled = false
                    activity.binding.btnTask01.text = activity.getString(AppResources.string.text_cancel_task)
                    activity.binding.tvTask01Count.text = activity.getString(AppResources.string.tips_cancel_task)
                }
            }
        }

        // Matches task 01 except that the DOING label uses text_doing_task instead of
        // text_start_task.
        private fun applyTask02Status(activity: MyGoldTaskActivity, status: String?) {
            when (status) {
                MyGoldTaskViewModel.TASK_DONE -> {
                    activity.binding.btnTask02.isEnabled = false
                    activity.binding.btnTask02.text = activity.getString(AppResources.string.text_done_task)
                    activity.binding.tvTask02Count.text = activity.getString(AppResources.string.tips_done_task)
                }
                MyGoldTaskViewModel.TASK_DOING -> {
                    activity.binding.btnTask02.isEnabled = true
                    activity.binding.btnTask02.text = activity.getString(AppResources.string.text_doing_task)
                    activity.binding.tvTask02Count.text = activity.getString(AppResources.string.tips_click_detail)
                }
                MyGoldTaskViewModel.TASK_CANCEL -> {
                    activity.binding.btnTask02.isEnabled = false
                    activity.binding.btnTask02.text = activity.getString(AppResources.string.text_cancel_task)
                    activity.binding.tvTask02Count.text = activity.getString(AppResources.string.tips_cancel_task)
                }
            }
        }

        // Only CANCEL and DOING are handled, so a DONE status leaves task 04 as it is. CANCEL
        // hides the task 04 row together with viewTask03Line, and DOING shows both of them again.
        private fun applyTask04Status(activity: MyGoldTaskActivity, status: String?) {
            when (status) {
                MyGoldTaskViewModel.TASK_CANCEL -> {
                    activity.binding.layoutTask04.setVisible(false)
                    activity.binding.viewTask03Line.setVisible(false)
                    activity.binding.btnTask04.isEnabled = false
                    activity.binding.btnTask04.text = activity.getString(AppResources.string.text_prepare_task)
                    activity.binding.tvTask04Count.text = activity.getString(AppResources.string.tips_prepare_task)
                }
                MyGoldTaskViewModel.TASK_DOING -> {
                    activity.binding.layoutTask04.setVisible(true)
                    activity.binding.viewTask03Line.setVisible(true)
                    activity.binding.btnTask04.isEnabled = true
                    activity.binding.btnTask04.text = activity.getString(AppResources.string.text_go_join)
                    activity.binding.tvTask04Count.text = activity.getString(AppResources.string.tips_click_detail)
                }
            }
        }
    }

}
