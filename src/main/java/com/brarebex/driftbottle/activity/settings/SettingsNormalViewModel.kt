/*
 * Backs the general settings screen with two lazily created LiveData values: the allow-chat flag
 * and the total byte size of the app's cache folders. onActivityCreate starts both loads.
 * clearCache empties the cache folders on the IO dispatcher and then measures them again through
 * getCache. The allow-chat flag is read and written through loadingHelper flows, and a value is
 * posted only when a flow emits, so the screen's switch follows the server's answer.
 */
package com.brarebex.driftbottle.activity.settings

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.utils.LocalFileUtils
import session.UserSession
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SettingsNormalViewModel: BaseViewModel() {

    /**
     * Created on first access, so the activity's observer and the posting coroutines share the
     * same instance.
     */
    private val cacheSize by lazy { createCacheLiveData() }
    private val allowChat by lazy { createAllowChatLiveData() }

    fun getAllowChatLiveData(): MutableLiveData<Boolean> {
        return allowChat
    }

    fun getCacheLiveData(): MutableLiveData<Long> {
        return cacheSize
    }

    private fun createAllowChatLiveData(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    private fun createCacheLiveData(): MutableLiveData<Long> {
        return MutableLiveData()
    }

    //外部文件目录下计入缓存的子目录
    private val cacheDirNames = arrayOf(
        "/temp",
        "/apk",
        "/mic"
    )

    fun clearCache() {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            for (name in cacheDirNames) {
                LocalFileUtils.deleteRecursive(File(BottleApplication.application.getExternalFilesDir(null)?.path + name), false)
            }
            LocalFileUtils.deleteRecursive(BottleApplication.application.cacheDir, false)
            // External cache is cleared only while external storage is mounted; otherwise it is
            // skipped.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                BottleApplication.application.externalCacheDir?.let {
                    LocalFileUtils.deleteRecursive(it, false)
                }
            }
            setLoading(false)
            // Recomputes the size in a new coroutine; after a full clear the posted total is
            // usually 0, which the screen shows as "0 B".
            getCache()
        }
    }

    fun getAllowChat() {
        viewModelScope.launch {
            // Falls back to "unknown" when no user info is stored.
            val id = UserSession.getUserInfo()?.id ?: "unknown"
            loadingHelper.getAllowChat(id).collect {
                // Only a server value of 1 counts as allowed; 0 or any other number gives false.
                getAllowChatLiveData().postValue(it.data.allow_chat == 1)
            }
        }
    }

    private fun getCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // Sum of all folders; for example, 2048 bytes in "/temp" plus 1024 bytes in cacheDir
            // gives 3072. A missing external cache dir adds 0.
            var size: Long = 0
            for (name in cacheDirNames) {
                size += LocalFileUtils.getFolderSize(File(BottleApplication.application.getExternalFilesDir(null)?.path + name))
            }
            size += LocalFileUtils.getFolderSize(BottleApplication.application.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                size += BottleApplication.application.externalCacheDir?.let { LocalFileUtils.getFolderSize(it) } ?: 0L
            }
            getCacheLiveData().postValue(size)
        }
    }

    fun updateAllowChat(enable: Boolean) {
        viewModelScope.launch {
            // The toast and the post happen only when the flow emits, so without a response the
            // switch keeps the state the user set.
            loadingHelper.setAllowChat(if (enable) 1 else 0).collect {
                if (enable) showToastRes(AppResources.string.tips_opened) else showToastRes(AppResources.string.tips_closed)
                getAllowChatLiveData().postValue(enable)
            }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        getCache()
        getAllowChat()
    }

}
