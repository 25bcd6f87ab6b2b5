/*
 * Runs the drift-bottle screen, where the user picks up bottles and posts new ones. Each tap on
 * the pick-up button asks the view model for bottles, and every new `bottleList` value is drawn
 * fresh by `showBottles`. Posting depends on the shared daily quota in `BottleViewModel`: free
 * text opens the editor, otherwise the preset-phrase screen opens. A phrase sent back under
 * request code 115 reopens the editor with that text. Tapping a placed bottle opens a dialog that
 * either starts a chat seeded with the bottle's text or opens the sender's profile.
 */
package com.brarebex.driftbottle.activity.find

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.provider.RongYunHelper
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.account.function.MyTaskViewModel
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityBottleBinding
import com.brarebex.driftbottle.obj.PickUpBean
import dialog.AllDialog
import app.utils.ActivityLauncher
import app.utils.ClickThrottle
import app.utils.DateUtils
import app.utils.ScreenUtils

class BottleActivity : BaseActivity<ActivityBottleBinding, BottleViewModel>() {

    override fun getTitleText(): String = ""

    override val isLightTheme: Boolean = false

    override fun initView() {
        // 垫高状态栏
        binding.layoutActionBar.root.let { titleBar ->
            titleBar.layoutParams = (titleBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pushes the title bar below the status bar. The cast assumes the bar sits in a
                // `ConstraintLayout`, so any other parent would throw `ClassCastException`.
                topMargin = ScreenUtils.getStatusBarHeight()
            }
        }
        binding.viewDriftBottle.setOnBottleClick { bottle ->
            pickUpBottle(bottle)
        }
        binding.imageVow.setOnClickListener {
            onPostBottleClicked()
        }
        binding.imagePickUp.setOnClickListener {
            // Taps that come too quickly only show a toast and send no extra pick-up request.
            if (ClickThrottle.isRapidClick(it)) {
                viewModel.showToastRes(R.string.tips_invalid_click)
            } else {
                viewModel.pickUp()
            }
        }
    }

    override fun initViewModel() {
        viewModel.bottleList.observe(this) {
            showBottles(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for code 115 is used, and any other code or a cancel is ignored. If
        // the extras are missing, the text passed to the editor is null.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            // 带回的漂流瓶内容
            val bundle = data?.extras
            val bottleText = bundle?.getString("bottle_content")
            // Passing `false` means submitting this returned phrase does not use up the custom
            // quota.
            startBottleEditor(false, bottleText)
        }
    }

    fun onPostBottleClicked() {
        // While today's free-text quota lasts, the post editor opens. Otherwise the preset
        // phrase screen opens instead.
        if (BottleViewModel.hasCustomBottle()) {
            startBottleEditor(true, null)
        } else {
            // 自定义拾取
            ActivityLauncher.openBottleCustom(this)
        }
    }

    fun startBottleEditor(isPostBottle: Boolean, bottleContent: String?) {
        // The `reselect` callback goes back to the preset-phrase screen so the user can choose a
        // different phrase.
        AllDialog(this).showBottlePushDialog(isPostBottle, bottleContent, submit = {
            if (isPostBottle) {
                // Only free text uses up the day's custom quota, not a preset phrase.
                BottleViewModel.consumeCustomBottle()
            }
            MyTaskViewModel.incrementTaskCount("Tag")
            viewModel.push(it, isPostBottle)
        }, reselect = {
            // 漂流瓶自定义入口
            ActivityLauncher.openBottleCustom(this)
        })
    }

    /**
     * 显示当前拾取到的漂流瓶
     */
    private fun showBottles(list: MutableList<PickUpBean.Bottle>) {
        // Clearing first means each emission replaces the bottles on screen rather than adding to
        // them. An empty list leaves the view blank and shows a toast.
        binding.viewDriftBottle.clearBottles()
        if (list.isEmpty()) {
            viewModel.showToastRes(R.string.tips_no_bottle_location)
        } else {
            binding.viewDriftBottle.placeBottles(list)
        }
    }

    // 顶层弹出框，拾取漂流瓶
    fun pickUpBottle(bottle: PickUpBean.Bottle) {
        // The `right` action sets `create_time` to the current time in whole seconds, then
        // multiplies by 1000 to get the message time. For example, 5432 ms becomes "5" and then
        // 5000, so the sub-second part is dropped.
        AllDialog(this).showPickUpDialog(bottle, right = {
            // 写入单聊会话
            bottle.create_time = (DateUtils.now() / 1000).toString()
            RongYunHelper.insertIncomingMessage(bottle.recoverMemberId(), bottle.create_time.toLong() * 1000, bottle.content, "BottleMessage")
            RongYunHelper.startConversation(this, bottle.recoverMemberId(), bottle.nickname, "BottleMessage", bottle.create_time, bottle.content)
        }) {
            // This trailing lambda is the dialog's other action, which opens the sender's profile
            // for a result.
            ActivityLauncher.openOtherDetailForResult(this, bottle.recoverMemberId(), false)
        }
    }
}
