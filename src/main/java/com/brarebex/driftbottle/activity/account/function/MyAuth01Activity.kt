/*
 * Shows the signed-in user's authentication status and lets them start authentication. The view
 * model reports the status on one of two LiveData streams, and each stream switches to its
 * matching layout. The commit button opens the second authentication step for a result. When
 * request code 99 comes back with RESULT_OK, the status is checked again, and that posts to one of
 * the streams once more.
 */
package com.brarebex.driftbottle.activity.account.function

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityMyAuthBinding
import app.utils.ActivityLauncher

class MyAuth01Activity : BaseActivity<ActivityMyAuthBinding, MyAuth01ViewModel>() {
    fun isOptionEnabled(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return getString(AppResources.string.text_my_authentication)
    }

    override fun initView() {
        binding.btnCommit.setOnClickListener { v: View? ->
            onCommitClick(this,  v)
        }

    }

    override fun initViewModel() {
        // The posted string is ignored; only the arrival of a value picks the layout. orEmpty
        // covers the null that checkAuthStatus posts.
        viewModel.getAuthedData().observe(
            this,
            Observer { s: String? -> onAuthSuccess(this, s.orEmpty()) })
        viewModel.getUnauthedData().observe(this,
            Observer { s: String? -> onAuthPending(this, s.orEmpty()) })
    }

    /**
     * Shows the authenticated layout and hides the unauthenticated one, so a switch from
     * unauthenticated to authenticated leaves only the authenticated layout visible.
     */
    fun showAuthedView() {
        binding.layoutUnAuth.visibility = View.GONE
        binding.layoutDoneAuth.visibility = View.VISIBLE
        binding.btnCommit.visibility = View.GONE
    }

    fun showUnauthedView() {
        binding.layoutUnAuth.visibility = View.VISIBLE
        binding.btnCommit.visibility = View.VISIBLE
    }

    override fun onActivityResult( requestCode: Int, resultCode: Int,  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The status is re-checked only for request code 99 with RESULT_OK. Any other code, or a
        // cancelled result, leaves the current layout as it is.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                viewModel.checkAuthStatus()
            }
        }
    }

    companion object {
        /**
         * These companion helpers take the activity explicitly and ignore their other argument,
         * the clicked view or the posted data.
         */
        private fun onCommitClick(activity: MyAuth01Activity,  v: View?) {
            ActivityLauncher.openMyAuth02ForResult(activity)
        }

        private fun onAuthSuccess(activity: MyAuth01Activity, data: String) {
            activity.showAuthedView()
        }

        private fun onAuthPending(activity: MyAuth01Activity, data: String) {
            activity.showUnauthedView()
        }
    }
}
