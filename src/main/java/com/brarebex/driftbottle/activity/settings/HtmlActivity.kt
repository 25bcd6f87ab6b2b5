/*
 * Displays an HTML document named by the "object_name" intent extra in a WebView. initView moves
 * the WebView below the status bar and asks the view model to fetch the file. The observer then
 * prepends a colour rule for night or day mode and loads the combined markup.
 */
package com.brarebex.driftbottle.activity.settings

import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.ScreenUtils
import app.utils.ThemeUtils
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityHtmlBinding

class HtmlActivity : BaseActivity<ActivityHtmlBinding, HtmlViewModel>() {

    companion object {
        /**
         * The `*` selector sets text and background colours on every element. The null base URL
         * means the markup is loaded with no origin to resolve relative links against.
         */
        private fun HtmlActivity.loadHtml(data: String) {
            val cssString = if (ThemeUtils.isNightMode()) {
                "<style>* {color:#E8E0E0;background:#1A1A1A;}</style>"
            } else {
                "<style>* {color:#000000;background:#FFFFFF;}</style>"
            }
            binding.webView.loadDataWithBaseURL(null, cssString + data, "text/html", "UTF-8", null)
        }
    }


    override fun initView() {
        // The top margin equals the status bar height so the page starts below it.
        val statusBarHeight = ScreenUtils.getStatusBarHeight();
        val layoutParams = binding.webView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight;
        binding.webView.layoutParams = layoutParams;
        // With no extras nothing is requested. A missing key passes an empty name.
        intent.extras?.apply {
            viewModel.loadObject(this.getString("object_name", "")!!)
        }
    }

    override fun initViewModel() {
        viewModel.apply {
            htmlString.observe(this@HtmlActivity) {
                loadHtml(it)
            }
        }
    }

}
