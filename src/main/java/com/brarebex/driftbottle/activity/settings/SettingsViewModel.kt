/*
 * Fetches the server version when the activity is created and posts it through versionLiveData
 * only if it passes the comparison against a fixed version string, so observers hear nothing when
 * there is no update.
 */
package com.brarebex.driftbottle.activity.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.utils.AppUpgradeUtils
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.FeatureBean
import kotlinx.coroutines.launch

class SettingsViewModel: BaseViewModel() {

    /**
     * Stays without a value unless checkVersion posts one, so an observer is never called with an
     * empty version.
     */
    val versionLiveData: MutableLiveData<String> by lazy { createVersionLiveData() }
    val features = ArrayList<FeatureBean>()

    private fun createVersionLiveData(): MutableLiveData<String> {
        return MutableLiveData()
    }

    private fun checkVersion() {
        viewModelScope.launch {
            // Each emission of the flow is checked on its own, so several emissions could post
            // several times.
            loadingHelper.getVersion().collect {
                val versionStr = it.data.version
                // The version is posted only when it is newer than "1.3.5", comparing the
                // dot-separated parts as numbers. For example "1.10.0" is newer.
                if (AppUpgradeUtils.isNewerVersion(versionStr, "1.3.5")) {
                    versionLiveData.postValue(versionStr)
                }
            }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        checkVersion()
    }

}
