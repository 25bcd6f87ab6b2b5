/*
 * Shows the signed-in user's ranking screen by observing the view model's award, total, month and
 * day rank data and writing formatted score text into the bound views. The day-rank result also
 * sets the hide-from-rank switch. Tapping that switch's row asks the view model for the opposite
 * state, and the later rankHidden value updates the switch. A detail panel toggles between 1 px
 * and 140 dp through a height animation. The award list kept from the last award update is passed
 * to the history screen when its row is tapped.
 */
package com.brarebex.driftbottle.activity.rank

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.ActivityLauncher
import app.utils.ScreenUtils
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityRankSettingsBinding
import com.brarebex.driftbottle.obj.GetSelfAward
import com.brarebex.driftbottle.obj.SelfRank
import session.UserSession

@SuppressLint("SetTextI18n")
class RankSettingsActivity : BaseActivity<ActivityRankSettingsBinding, RankSettingsViewModel>() {

    override fun getTitleText(): String = getString(AppResources.string.me)

    private val awardList = arrayListOf<GetSelfAward.Awardlist>()

    override fun initView() {
        // 按性别显示金币榜或魅力榜标题
        val info = UserSession.getUserInfo()
        // Gender "1" gets the gold-rank title; any other value, including missing user info, gets
        // the charm-rank title.
        if (info?.gender == "1") {
            binding.tvRanking.text =
                getString(AppResources.string.text_rank_gold) + getString(AppResources.string.score)
        } else {
            binding.tvRanking.text =
                getString(AppResources.string.text_rank_charm) + getString(AppResources.string.score)
        }

        binding.layoutRankHidden.setOnClickListener {
            // Requests the opposite of the switch's current state; the switch itself changes only
            // when rankHidden or the day rank is observed.
            val isChecked = binding.switchRankHidden.isChecked
            viewModel.updateRankHidden(!isChecked)
        }

        // 展开或收起日榜详情
        binding.layoutRankDetail.setOnClickListener {
            val dayrankHeight = ScreenUtils.dpToPx(140f).toInt()
            val params = binding.layoutTvDetail.layoutParams as ConstraintLayout.LayoutParams

            // Only an exact 140 dp height counts as expanded and collapses to 1 px; any other
            // height, including one mid-animation, expands from 1 px to 140 dp.
            if (params.height == dayrankHeight) {
                animateHeight(binding.layoutTvDetail, dayrankHeight, 1)
            } else {
                animateHeight(binding.layoutTvDetail, 1, dayrankHeight)
            }
        }

        binding.layoutRankHistory.setOnClickListener {
            // Passes the list as last filled by updateAwardList, so it is empty until the first
            // award result arrives.
            ActivityLauncher.openRankHistory(this, awardList)
        }
    }

    override fun initViewModel() {
        // 获取奖励列表
        viewModel.award.observe(this) {
            updateAwardList(it.data.awardlist)
        }

        // 获取总榜排名信息
        viewModel.selfRank.observe(this) {
            binding.tvRankAll.text = getString(AppResources.string.text_rank_all) +
                    getString(AppResources.string.score) + "：" + getScoreText(it)
        }

        // 获取月榜排名信息
        viewModel.rankByGenderOne.observe(this) {
            binding.tvRankMonth.text = getString(AppResources.string.text_rank_month) +
                    getString(AppResources.string.score) + "：" + getScoreText(it)
        }

        // 获取日榜排名信息
        viewModel.rankByGenderTwo.observe(this) {
            // An is_hidden of 1 turns the switch on; any other value turns it off.
            binding.switchRankHidden.isChecked = it.data.is_hidden == 1
            binding.tvDayDetail.text = getDayRankText(it)
            binding.tvRankDay.text = getString(AppResources.string.text_rank_day) +
                    getString(AppResources.string.score) +
                    "：" + getScoreText(it)
        }

        // 获取匿名状态
        viewModel.rankHidden.observe(this) {
           binding.switchRankHidden.isChecked = it
        }
    }

    private fun getDayRankText(dayRank: SelfRank): String {
        // A rank is shown only for a positive score with a rank from 1 to 10; for example, score
        // 50 and rank 3 give the day title, di and 3, while rank 11 or score 0 give the not-found
        // text.
        return if (dayRank.data.score > 0 && dayRank.data.rank in 1..10) {
            getString(AppResources.string.text_rank_day) +
                    getString(AppResources.string.di) + dayRank.data.rank
        } else {
            getString(AppResources.string.text_rank_day_no_found)
        }
    }

    private fun getScoreText(rank: SelfRank): String {
        if (rank.data.score > 0 && rank.data.rank in 1..10) {
            // For example, score 120 and rank 2 give "120 (" plus di plus "2)"; the score is still
            // shown when no rank is found.
            return "${rank.data.score} (${getString(AppResources.string.di)}${rank.data.rank})"
        } else {
            return "${rank.data.score} (${getString(AppResources.string.text_rank_no_found)})"
        }
    }

    private fun updateAwardList(_awardList: List<GetSelfAward.Awardlist>?) {
        if (!_awardList.isNullOrEmpty()) {
            var goldCoinSum = 0
            // Sums gold_coin over every award for the history text; for example, awards of 10 and
            // 25 give 35.
            _awardList.forEach { goldCoinSum += it.gold_coin }
            binding.tvHistory.text =
                String.format(getString(AppResources.string.text_rank_history_gold_coin), goldCoinSum)
        } else {
            binding.tvHistory.text = getString(AppResources.string.tips_no_found_data)
        }

        // 更新列表
        awardList.clear()
        _awardList?.let { awardList.addAll(it) }
    }

    /**
     * 以下动画展示隐藏布局
     **/

    private fun animateVisibility(view: View, isVisible: Boolean) {
        // Picks top_in_anim when showing and top_out_anim when hiding; the visibility is set right
        // after the animation starts.
        view.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                if (isVisible) AppResources.anim.top_in_anim else AppResources.anim.top_out_anim
            )
        )
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun animateHeight(view: View, startHeight: Int, endHeight: Int) {
        // Expanding makes the view visible before it grows; collapsing hides it only on the frame
        // that reaches endHeight.
        if (startHeight < endHeight) {
            view.visibility = View.VISIBLE
        }
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // Runs for 300 ms, writing each frame's value straight into the view's layout params and
        // requesting a layout so the new height applies.
        val valueAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        valueAnimator.duration = 300L
        valueAnimator.addUpdateListener { animation ->
            params.height = animation.animatedValue as Int
            view.requestLayout()

            if (params.height == endHeight) {
                if (startHeight > endHeight)
                    view.visibility = View.GONE
            }
        }
        valueAnimator.start()
    }

}
