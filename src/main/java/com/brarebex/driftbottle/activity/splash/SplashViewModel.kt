/*
 * Runs the splash screen's startup sequence and reports each outcome to the activity through
 * LiveData events. onActivityCreate either waits two seconds while the security flag is unset or
 * runs step1. step1 checks for a newer app version while the region code store is filled. step2
 * restores a saved login, starts file downloads and shows the splash ad, then picks which event to
 * post. Loading is switched on by step1 and switched off by the update branch, the ad callback or
 * a failure in step2.
 */
package com.brarebex.driftbottle.activity.splash

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.pangle.PangleAdsHelper
import app.aliyun.oss.FileDownloader
import app.utils.AppUpgradeUtils
import app.utils.DebugLogger
import app.utils.LocalFileUtils
import app.utils.SPUtil
import com.brarebex.driftbottle.activity.youngman.YoungModeManager
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import kotlinx.coroutines.Dispatchers
import session.SessionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import org.json.JSONArray
import org.json.JSONException

class SplashViewModel : BaseViewModel() {
    /**
     * Each event is built lazily on first access and sent with postValue, so results can come from
     * any thread. The String events are always posted with null and serve only as signals.
     */
    val noTokenEvent: MutableLiveData<String> by lazy {
        createNoTokenLiveData()
    }

    private fun createNoTokenLiveData(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }

    val securityRejectedEvent: MutableLiveData<String> by lazy {
        createSecurityRejectedLiveData()
    }

    private fun createSecurityRejectedLiveData(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }

    val securityAcceptedEvent: MutableLiveData<String> by lazy {
        createSecurityAcceptedLiveData()
    }

    private fun createSecurityAcceptedLiveData(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }

    val splashDelayEvent: MutableLiveData<String> by lazy {
        createSplashDelayLiveData()
    }

    private fun createSplashDelayLiveData(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }

    val updateBundleEvent: MutableLiveData<Bundle> by lazy {
        createUpdateBundleLiveData()
    }

    private fun createUpdateBundleLiveData(): MutableLiveData<Bundle> {
        return MutableLiveData<Bundle>()
    }

    val noUpdateEvent: MutableLiveData<String> by lazy {
        createNoUpdateLiveData()
    }

    private fun createNoUpdateLiveData(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }

    // Fills the region code store from the bundled city data on first run, then emits once
    private val adCode: Flow<Unit>
        get() = flow {
            // The asset read and all store writes run on the IO dispatcher. emit stays outside
            // withContext because a flow may only emit from its collector's context.
            withContext(Dispatchers.IO) {
                // A store that is not empty skips parsing entirely.
                if (SPUtil.isAdCodeEmpty()) {
                    DebugLogger.logInfo(TAG, " start saveAdCode ")
                    val readJsonFromAssets = LocalFileUtils.readAssetAsString(BottleApplication.application, "china_city_data.json")
                    try {
                        val jsonArray = JSONArray(readJsonFromAssets)
                        val provinceLength = jsonArray.length()
                        (0 until provinceLength).forEach {
                            val provinceObject = jsonArray.getJSONObject(it)
                            val provinceCode = provinceObject.getString("id")
                            val provinceName = provinceObject.getString("name")
                            // Province entries are written unconditionally, overwriting any
                            // earlier name for that code.
                            SPUtil.putAdCode(provinceCode, provinceName)

                            val cityArray = provinceObject.getJSONArray("cityList")
                            val cityLength = cityArray.length()
                            (0 until cityLength).forEach {
                                val cityObject = cityArray.getJSONObject(it)
                                val cityCode = cityObject.getString("id")
                                val cityName = cityObject.getString("name")
                                // City codes are written only when absent, so a city id equal to
                                // an already stored id keeps the earlier name.
                                if (!SPUtil.containsAdCodeKey(cityCode)) {
                                    SPUtil.putAdCode(cityCode, cityName)
                                }

                                // Districts are read from the city object's own "cityList" array
                                // and overwrite any stored name.
                                val districtArray = cityObject.getJSONArray("cityList")
                                val districtLength = districtArray.length()
                                (0 until districtLength).forEach {
                                    val districtObject = districtArray.getJSONObject(it)
                                    val districtCode = districtObject.getString("id")
                                    val districtName = districtObject.getString("name")
                                    SPUtil.putAdCode(districtCode, districtName)
                                }
                            }
                        }
                        DebugLogger.logInfo(TAG, " end saveAdCode ")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            emit(Unit)
        }

    /**
     * Turns the callback-based ad loader into a flow that emits one Unit and then completes.
     */
    private fun showSplashAd(activity: SplashActivity): Flow<Unit> = callbackFlow {
        PangleAdsHelper.loadSplashAd(activity, onLoadFinish = {
            trySend(Unit)
            this.close()
        }, onAddSplash = {
            setLoading(false)
        })
        // Keeps the flow open until onLoadFinish closes it: when the splash closes, or at once
        // when the ad fails; loading stops as the ad is about to show.
        awaitClose { }
    }

    fun step1() {
        viewModelScope.launch {
                // combine waits until both flows have emitted, so the update decision comes only
                // after the region codes are stored. Only the version result is passed on.
                loadingHelper.getVersion().combine(adCode){version,_-> version}
                .onStart { setLoading(true) }.collect {
                    // Versions are compared numerically, component by component: "1.10.0" sorts
                    // above "1.3.5".
                    if (AppUpgradeUtils.isNewerVersion(it.data.version, "1.3.5")) {
                        setLoading(false)
                        updateBundleEvent.postValue(Bundle().apply {
                            putString("link", it.data.link)
                            putString("version", it.data.version)
                        })
                    } else {
                        noUpdateEvent.postValue(null)
                    }
                }
        }
    }

    fun step2(splashActivity: SplashActivity) {
        viewModelScope.launch {
            // The empty default makes a missing token and a stored empty token both count as no
            // login.
            val loginToken = SPUtil.get(SessionManager.KEY_TOKEN, "")
            val hasToken = loginToken.isNotEmpty()
            // Each stage maps its value to the next flow: session result, then download result or
            // null, then the splash ad. The ad therefore shows whether or not a token exists.
            flowOf(hasToken).flatMapLatest {
                if (it) {
                    // Re-login with the saved token: the answer carries the token and profile again.
                    loadingHelper.getUserInfo().flatMapLatest { login -> SessionManager.afterLogin(login) }
                } else {
                    flowOf(value = null)
                }
            }.flatMapLatest {
                // Downloads start only when the login chain produced a non-null value.
                it?.let {
                    FileDownloader.start()
                } ?: flowOf(value = null)
            }
                .flatMapLatest {
                    showSplashAd(splashActivity)
                }
                .catch {
                    setLoading(false)
                    noTokenEvent.postValue(null)
                }
                .collect {
                    // Reached once the ad flow emits. For example, a saved token with
                    // YoungModeManager.isEnabled() true posts securityAcceptedEvent, and with it
                    // false posts securityRejectedEvent.
                    if (hasToken) {
                        if (YoungModeManager.isEnabled()) {
                            securityAcceptedEvent.postValue(null)
                        } else {
                            securityRejectedEvent.postValue(null)
                        }
                    } else {
                        noTokenEvent.postValue(null)
                    }
                }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        // Until "allow_security" is stored as true, the version check is skipped and
        // splashDelayEvent is posted after 2000 ms instead.
        val isAllow = SPUtil.get("allow_security", false)
        if (!isAllow) {
            viewModelScope.launch {
                delay(2000L)
                splashDelayEvent.postValue(null)
            }
        } else {
            step1()
        }
    }

    companion object {
        private const val TAG = "SplashViewModel"
    }
}
