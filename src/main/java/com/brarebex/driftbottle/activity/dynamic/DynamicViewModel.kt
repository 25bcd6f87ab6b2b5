/*
 * Builds the list shown by the dynamic screen and deletes entries from it. loadAllDynamic first
 * posts a list decoded from the JSON cache in SPUtil. It then fetches recent accounts and merges
 * server posts with avatar and photo objects listed from OSS into one list sorted by time, which
 * it caches and posts again. deleteDynamic asks for confirmation, removes the entry on the server,
 * then deletes each of its image objects before it reports the item through deletedDynamic. The
 * three LiveData fields are the only output, so callers observe them rather than receive return
 * values.
 */
package com.brarebex.driftbottle.activity.dynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailRepository.DynamicDetailItem
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.LastTimeListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.aliyun.oss.FileDownloader
import app.utils.DateUtils
import app.utils.SPUtil

class DynamicViewModel : BaseViewModel() {

    val dynamicList: MutableLiveData<ArrayList<DynamicDetailItem>> by lazy { MutableLiveData() }

    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Receives an item only after its server removal and every image deletion have finished
     * without an error.
     */
    val deletedDynamic: MutableLiveData<DynamicDetailItem> by lazy { MutableLiveData() }


    fun deleteDynamic(dynamicObj: DynamicDetailItem) {
        showOkCancelDialog(
            R.string.delete,
            R.string.cancel,
            R.string.ok
        ) {
            val id = dynamicObj.id
            // An item without an id is never removed, so confirming the dialog then does nothing.
            if (id != null) {
                // Image deletions start only after removeDynamic emits. With no images nothing is
                // deleted, but normal completion still posts the item. onCompletion sees any error
                // before catch swallows it, so a failed step posts nothing.
                loadingHelper.removeDynamic(id)
                    .flatMapConcat { (dynamicObj.images ?: emptyList()).asFlow() }
                    .flatMapConcat { FileDownloader.deleteObject(it) }
                    .onStart { setLoading(true) }
                    .onCompletion {
                        setLoading(false)
                        if (it == null) {
                            deletedDynamic.postValue(dynamicObj)
                        }
                    }
                    .catch { }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Loading starts once the activity is created, through the base class hook.
     */
    override fun onActivityCreate() {
        super.onActivityCreate()
        loadAllDynamic()
    }

    fun loadAllDynamic() {
        val model = this
        viewModelScope.launch(Dispatchers.IO) {
            //先获取缓存
            val cacheDynamicList = SPUtil.get("dynamic_cache", "")
            if (cacheDynamicList.isNotEmpty()) {
                // A cache that fails to parse is ignored, and the network load below still runs.
                try {
                    val result: ArrayList<DynamicDetailItem> = Gson().fromJson(
                        cacheDynamicList,
                        object : TypeToken<ArrayList<DynamicDetailItem>>() {}.type
                    )
                    model.dynamicList.postValue(result)
                } catch (e: Exception) {
                }
            }

            // 默认取两天内的动态
            val time = DateUtils.now() - SPUtil.get("dynamic_pic_time", 172800000L)

            loadingHelper.getLastTimeList((time / 1000).toString(), false)
                .flatMapConcat { lastTime ->
                    // 新账号排在前面
                    val accounts = lastTime.data.accounts.orEmpty().sortedByDescending { it.member_id }
                    // The filter the user picked (DynamicFragment): 0 all, 1 posts, 2 pictures, 3 new members
                    val type = SPUtil.get("dynamic_filter", 0)
                    // combine waits until each of the three flows has emitted once. After that it
                    // rebuilds the whole list whenever any of them emits again, so collect may
                    // post several times.
                    combine(
                        getDynamicPic(time),
                        getOssDynamic(FileDownloader.AVATAR_DIR, "", 1, accounts),
                        getOssDynamic(FileDownloader.PHOTO_DIR, "", 2, accounts)
                    ) { pics, avatars, photos ->
                        val result = ArrayList<DynamicDetailItem>()
                        val dynamicTime = SPUtil.get("dynamic_time", 0L)
                        if (dynamicTime != 0L) {
                            // createItem may return null, and then the item is dropped. A type 4
                            // item carries the stored time and no account.
                            DynamicDetailRepository.createItem(4, dynamicTime, null)?.let { result.add(it) }
                        }
                        if (type == 0 || type == 2) {
                            result.addAll(photos)
                            result.addAll(avatars)
                        }
                        if (type == 0 || type == 1) result.addAll(pics)
                        // Account items are only added when the filter is 0 or 3.
                        if (type == 0 || type == 3) {
                            // Each account's create_time is scaled by 1000 before it is sorted
                            // against the other items' times.
                            accounts.forEach { account ->
                                DynamicDetailRepository.createItem(3, account.create_time * 1000, account)?.let { result.add(it) }
                            }
                        }
                        // 按时间倒序
                        result.sortByDescending { it.time }
                        result
                    }
                }
                .onStart { model.loading.postValue(true) }
                .onCompletion { model.loading.postValue(false) }
                .collect {
                    // Each emitted list overwrites the cache, so the next call first shows the
                    // latest merged result.
                    SPUtil.putValue("dynamic_cache", Gson().toJson(it))
                    model.dynamicList.postValue(it)
                }
        }
    }

    /**
     * Entries in pdlist that fromPdlist cannot convert are dropped.
     */
    private fun getDynamicPic(time: Long): Flow<ArrayList<DynamicDetailItem>> =
        loadingHelper.getAllDynamic((time / 1000).toString()).map { bean ->
            ArrayList(bean.data.pdlist.mapNotNull { DynamicDetailRepository.fromPdlist(it) })
        }

    private fun getOssDynamic(
        prefix: String,
        startAfter: String,
        type: Int,
        accounts: List<LastTimeListBean.Account>
    ): Flow<ArrayList<DynamicDetailItem>> =
        FileDownloader.listObjects(prefix, startAfter).map { summaries ->
            val result = ArrayList<DynamicDetailItem>()
            summaries.forEach { summary ->
                val account = accounts.firstOrNull { summary.key.contains(it.member_id.toString()) }
                DynamicDetailRepository.createItem(type, summary.lastModified.time, account)?.let {
                    it.images = arrayListOf(summary.key)
                    result.add(it)
                }
            }
            result
        }.catch {
            // A failed listing yields an empty list instead of an error, so combine still emits
            // with the other sources.
            emit(ArrayList())
        }

}
