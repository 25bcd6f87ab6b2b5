/*
 * Decides whether the session user is authenticated and signals the answer on one of two LiveData
 * objects. Each LiveData is created lazily on first access. The check runs when the activity is
 * created and again whenever checkAuthStatus is called.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import com.brarebex.driftbottle.base.BaseViewModel
import session.UserSession

class MyAuth01ViewModel : BaseViewModel() {
    private val authedData: Lazy<MutableLiveData<String>> = lazy { createAuthedData() }
    private val unauthedData: Lazy<MutableLiveData<String>> = lazy { createUnauthedData() }

    public override fun onActivityCreate() {
        checkAuthStatus()
    }

    fun checkAuthStatus() {
        // Only the exact string "1" counts as authenticated. Missing user info, or any other
        // value, goes to the unauthenticated stream. postValue(null) serves only as a signal.
        if ("1" == UserSession.getUserInfo()?.is_auth) {
            getAuthedData().postValue(null)
        } else {
            getUnauthedData().postValue(null)
        }
    }

    public fun getAuthedData(): MutableLiveData<String> = authedData.value

    public fun getUnauthedData(): MutableLiveData<String> = unauthedData.value

    companion object {
        private fun createAuthedData(): MutableLiveData<String> = MutableLiveData<String>()

        private fun createUnauthedData(): MutableLiveData<String> = MutableLiveData<String>()
    }
}
