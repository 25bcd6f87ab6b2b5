/*
 * Collects a name and an ID number and passes them to the view model's startAuth. When the view
 * model's auth-result LiveData emits, the screen returns RESULT_OK to its caller and closes.
 * Nothing else ends the screen with a result.
 */
package com.brarebex.driftbottle.activity.account.function

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityMyAuth02Binding
import app.utils.InputUtils

class MyAuth02Activity : BaseActivity<ActivityMyAuth02Binding, MyAuth02ViewModel>() {
    fun isOptionEnabled(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        return getString(AppResources.string.text_my_authentication)
    }

    override fun initView() {
        // The same shared input filter is set on both fields, and onNextClick trims the text again
        // before sending it.
        binding.editName.filters = arrayOf(InputUtils.spaceFilter)
        binding.editNumber.filters = arrayOf(InputUtils.spaceFilter)
        binding.btnNext.setOnClickListener { v: View? ->
            onNextClick(
                    this,
                    v
            )
        }

    }

    override fun initViewModel() {
        // Any posted value, including null, counts as success and finishes the screen. Only a
        // successful authentication should post here.
        viewModel.getAuthResult().observe(
            this,
            Observer { s: String? -> onSubmitSuccess(this, s.orEmpty()) })
    }

    companion object {
        private fun onNextClick(activity: MyAuth02Activity, v: View?) {
            // The arguments go to startAuth in the order ID number, then name.
            val idNumber =
                activity.binding.editNumber.text.toString().trim()
            val name = activity.binding.editName.text.toString().trim()
            activity.viewModel.startAuth(idNumber, name)
        }

        private fun onSubmitSuccess(activity: MyAuth02Activity, data: String) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
