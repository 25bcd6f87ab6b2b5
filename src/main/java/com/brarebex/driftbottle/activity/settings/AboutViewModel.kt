/*
 * Fetches version info from loadingHelper. When the server version is newer than the built-in
 * text, it posts the download link and version as a Bundle to updateData; otherwise it shows an
 * "already newest" toast. It also keeps a sliding window of logo tap times to detect rapid
 * tapping.
 */
package com.brarebex.driftbottle.activity.settings

import android.os.Bundle
import android.os.SystemClock
import app.utils.AppUpgradeUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.VersionBean
import kotlinx.coroutines.launch

class AboutViewModel: BaseViewModel() {

    /**
     * The LiveData is created on the first read of updateData, so the activity's observer and
     * gotoUpdate share one instance.
     */
    private val updateLiveData = lazy { MutableLiveData<Bundle>() }
    val updateData: MutableLiveData<Bundle>
        get() = updateLiveData.value

    // 最近几次点击的时间
    private val CLICK_TIME_ARRAY = LongArray(CLICK_COUNT)

    companion object {
        const val CLICK_INTERVAL_MS = 800
        const val CLICK_COUNT = 5
    }

    fun checkVersion() {
        viewModelScope.launch {
            loadingHelper.getVersionInfo().collect {
                gotoUpdate(it)
            }
        }
    }

    private fun gotoUpdate(checkVersion: VersionBean) {
        val serverVersion: String = checkVersion.data.version
        val apkUrl: String = checkVersion.data.link
        // This compares each dotted part numerically against the built-in version text.
        if (AppUpgradeUtils.isNewerVersion(serverVersion, "1.3.5")) {
            val liveData = updateData
            val bundle = Bundle().apply {
                putString("link", apkUrl)
                putString("newVersion", serverVersion)
            }
            // postValue delivers the Bundle to observers on the main thread, so it can be called
            // from whichever thread collects the flow.
            liveData.postValue((bundle))
        } else {
            showToastRes(R.string.tips_already_new_version)
        }
    }

    /**
     * Shifts the stored times left and puts the current time last. The result is true when the
     * oldest of the last five taps is within 800 ms; for example, taps at 0, 150, 300, 450 and 600
     * ms give 0 >= 600 - 800.
     */
    fun isRapidClick(): Boolean {
        System.arraycopy(CLICK_TIME_ARRAY, 1, CLICK_TIME_ARRAY, 0, CLICK_TIME_ARRAY.size - 1)
        CLICK_TIME_ARRAY[CLICK_TIME_ARRAY.size - 1] = SystemClock.uptimeMillis()
        return CLICK_TIME_ARRAY[0] >= SystemClock.uptimeMillis() - CLICK_INTERVAL_MS
    }
}
