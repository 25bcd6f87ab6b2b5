/*
 * Runs a radar scan in three steps. First it refreshes the local member cache from the server when
 * AccountDao says a request is due. Then it draws a random sample that matches the filter fields.
 * Finally it pushes each account to accountsData one at a time, together with its avatar and the
 * current sweep angle. scanStateData is set to true and false around the whole scan.
 * loadingTextData goes from the loading text to either empty or the no-data tip.
 */
package com.brarebex.driftbottle.activity.find

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aliyun.oss.FileDownloader
import app.utils.DateUtils
import app.utils.DrawableUtils
import app.utils.SPUtil
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.db.AccountDao
import com.brarebex.driftbottle.obj.LastTimeListBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Radar: members from /member/accountlist are cached in Room (AccountDao), and each scan shows a
 * few unread ones picked at random, filtered by nickname, age and region. Ages below 0 mean "not
 * set", an empty nickname or region no filter.
 */
class RadarViewModel : BaseViewModel() {

    /**
     * SAMPLE_COUNT is passed as the limit to getRandomAccount, so it caps a scan, not the cache.
     */
    companion object {
        // 每次扫描显示的数量
        const val SAMPLE_COUNT = 6
    }

    /**
     * These filter fields are read when a scan reaches getRandomAccount, so set them before
     * calling startScan.
     */
    var nickname = ""
    var minAge = -1
    var maxAge = -1
    var regionId = ""

    /**
     * accountsData carries one account per value. An observer that wants the whole sample must
     * handle every emission.
     */
    val accountsData by lazy { MutableLiveData<LastTimeListBean.Account>() }
    val loadingTextData by lazy { MutableLiveData<String>() }
    val scanProgress by lazy { MutableLiveData<Float>() }
    val scanStateData by lazy { MutableLiveData<Boolean>() }
    val searchLabelData by lazy { MutableLiveData<String>() }

    fun startScan() {
        viewModelScope.launch {
            scanStateData.value = true
            loadingTextData.value = BottleApplication.application.getString(R.string.loading)
            if (AccountDao.isRequestAccount()) {
                // Members seen within the bottle window (two days by default), in epoch seconds.
                val during = SPUtil.get("bottle_during_time", 172800000L)
                // A failed list request is swallowed by catch, so the scan samples whatever the
                // cache already holds. Example: with the default window of 172800000 ms and a now
                // of 1000000000000 ms, the value sent is (1000000000000 − 172800000) / 1000 =
                // 999827200.
                loadingHelper.getLastTimeList(((DateUtils.now() - during) / 1000).toString(), false)
                    .catch { }
                    .collect { AccountDao.saveAllAccount(it.data.accounts) }
            }
            val accounts = AccountDao.getRandomAccount(minAge, maxAge, SAMPLE_COUNT, nickname, regionId)
            // Avatars load one after another inside the coroutine. A failed download emits null,
            // so the account still appears, without a bitmap.
            accounts.forEach { account ->
                account.bitmap = DrawableUtils.getBitmapFlow(FileDownloader.getFullUrl(account.head_picture), account.gender, 3000, true)
                    .catch { emit(null) }
                    .first()
                // The icon sits where the sweep is when it is found.
                account.angle = scanProgress.value ?: 0f
                // setValue on the main thread, so every account reaches the observer.
                accountsData.value = account
            }
            // An empty string clears the loading label once at least one account was found.
            loadingTextData.value = if (accounts.isEmpty()) BottleApplication.application.getString(R.string.tips_no_found_data) else ""
            scanStateData.value = false
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        // Shows the search labels and the radar colours once at start.
        searchLabelData.postValue(null)
    }
}
