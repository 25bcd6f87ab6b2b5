/*
 * Shows the account-cancellation text in a WebView and holds the cancel button behind a countdown.
 * The button starts disabled. When the view model delivers HTML, the page is loaded with a theme
 * style and startCountdown is called. Each countdown text keeps the button disabled, and the close
 * text enables it, so that a tap reaches confirmCancellation.
 */
package com.brarebex.driftbottle.activity.settings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.ScreenUtils
import app.utils.ThemeUtils
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityAccountCancellationBinding

/**
 * 注销账号页面
 * 通过 WebView 展示 HTML 内容，并提供注销按钮。
 */
class AccountCancellationActivity : BaseActivity<ActivityAccountCancellationBinding, AccountCancellationViewModel>() {

    override fun initView() {
        // 设置状态栏高度为顶部外边距
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // The cast assumes the WebView's parent is a ConstraintLayout; the top margin pushes the
        // content below the status bar.
        val webViewLayoutParams = binding.webView.layoutParams as ConstraintLayout.LayoutParams
        webViewLayoutParams.topMargin = statusBarHeight
        binding.webView.layoutParams = webViewLayoutParams

        // 初始禁用注销按钮，之后由 ViewModel 回调启用
        binding.tvCancellation.isEnabled = false
        // The click listener sits on this container, so its enabled state decides whether taps
        // reach onCancelClick.
        binding.layoutCancellation.isEnabled = false
        binding.layoutCancellation.setOnClickListener { onCancelClick(this, it) }
    }

    /**
     * 点击注销按钮
     */
    private fun onCancelClick(activity: AccountCancellationActivity, view: View?) {
        activity.viewModel.confirmCancellation(activity)
    }

    override fun initViewModel() {
        // HTML 内容加载回调，将 HTML 内容设置到 WebView 并触发倒计时
        viewModel.htmlLiveData.observe(this) { onWebDataLoaded(this, it) }
        // 倒计时更新回调，更新按钮文字和禁用状态
        viewModel.countdownLiveData.observe(this) { onCancellationPending(this, it) }
        // 倒计时结束回调，恢复按钮可用状态
        viewModel.closeLiveData.observe(this) { onCancellationEnabled(this, it) }
    }

    /**
     * 根据当前夜间/日间模式注入对应样式后加载 HTML 内容，
     * 然后触发 ViewModel 启动倒计时。
     */
    private fun onWebDataLoaded(activity: AccountCancellationActivity, htmlData: String) {
        val style: String
        // A style block with the * selector sets the text and background colours to match dark or
        // light mode, and it is prepended to the HTML before loading.
        if (ThemeUtils.isDarkMode()) {
            style = "<style>* {color:#E8E0E0;background:#1A1A1A;}</style>"
        } else {
            style = "<style>* {color:#000000;background:#FFFFFF;}</style>"
        }
        activity.binding.webView.loadDataWithBaseURL(null, style + htmlData, "text/html", "UTF-8", null)
        // The countdown starts only after the content has been handed to the WebView, so the wait
        // begins once the text is being shown.
        activity.viewModel.startCountdown()
    }

    /**
     * 倒计时中：更新按钮文字并禁用按钮
     */
    private fun onCancellationPending(activity: AccountCancellationActivity, text: String) {
        activity.binding.tvCancellation.text = text
        activity.binding.tvCancellation.isEnabled = false
        activity.binding.layoutCancellation.isEnabled = false
    }

    /**
     * 倒计时结束：恢复按钮文字并启用按钮，允许用户发起注销
     */
    private fun onCancellationEnabled(activity: AccountCancellationActivity, text: String) {
        activity.binding.tvCancellation.text = text
        activity.binding.tvCancellation.isEnabled = true
        activity.binding.layoutCancellation.isEnabled = true
    }
}
