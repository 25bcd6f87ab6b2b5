package com.brarebex.driftbottle.activity.dynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailData.DynamicDetailItem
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

    val deletedDynamic: MutableLiveData<DynamicDetailItem> by lazy { MutableLiveData() }


    fun deleteDynamic(dynamicObj: DynamicDetailItem) {
        showOkCancelDialogRes(
            messageResId = R.string.delete,
            cancelButtonTextResId = R.string.cancel,
            okButtonTextResId = R.string.ok
        ) {
            val id = dynamicObj.id
            if (id != null) {
                apiService.deletePost(id)
                    .flatMapConcat { (dynamicObj.pictures ?: emptyList()).asFlow() }
                    .flatMapConcat { FileDownloader.deleteObject(it) }
                    .onStart { showLoading(true) }
                    .onCompletion {
                        showLoading(false)
                        // A null cause means the delete and every picture removal finished without
                        // error, so only then is the item reported as deleted; any failure leaves
                        // the list untouched.
                        if (it == null) {
                            deletedDynamic.postValue(dynamicObj)
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        getAllDynamic()
    }

    fun getAllDynamic() {
        val model = this
        viewModelScope.launch(Dispatchers.IO) {
            //先获取缓存
            val cacheDynamicList = SPUtil.get("dynamic_cache", "")
            // The cached list is shown first so the screen fills before the network answers; a
            // cache that fails to parse is ignored and the network result replaces it.
            if (cacheDynamicList.isNotEmpty()) {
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

            // The server takes the cutoff in seconds while DateUtils.now() is in milliseconds, so
            // time is divided by 1000; with the default 172800000 ms (two days) the cutoff is now
            // minus 172800 seconds.
            apiService.getLastTimeList((time / 1000).toString(), false)
                .flatMapConcat { lastTime ->
                    // 新账号排在前面
                    val accounts = lastTime.list.orEmpty().sortedByDescending { it.member_id }
                    val type = lastTime.type
                    // combine waits for one value from each of the three flows before emitting;
                    // getOssDynamic turns its own errors into an empty list, so a failed listing
                    // never holds the merge back.
                    combine(
                        getDynamicPic(time),
                        getOssDynamic(lastTime.avatar_dir.orEmpty(), lastTime.start_after.orEmpty(), type, accounts),
                        getOssDynamic(lastTime.photo_dir.orEmpty(), lastTime.start_after.orEmpty(), type, accounts)
                    ) { pics, avatars, photos ->
                        val result = ArrayList<DynamicDetailItem>()
                        val dynamicTime = SPUtil.get("dynamic_time", 0L)
                        if (dynamicTime != 0L) {
                            // Account timestamps are seconds and OSS lastModified is milliseconds,
                            // so create_time is multiplied by 1000 to sort every item on a single
                            // millisecond scale.
                            DynamicDetailData.createItem(4, dynamicTime, null)?.let { result.add(it) }
                        }
                        result.addAll(photos)
                        result.addAll(avatars)
                        result.addAll(pics)
                        // Account items are only added when the server type is 0 or 3.
                        if (type == 0 || type == 3) {
                            accounts.forEach { account ->
                                DynamicDetailData.createItem(3, account.create_time * 1000, account)?.let { result.add(it) }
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
                    model.dynamicList.postValue(it)
                }
        }
    }

    private fun getDynamicPic(time: Long): Flow<ArrayList<DynamicDetailItem>> =
        apiService.getDynamicPictures((time / 1000).toString()).map { ArrayList(it) }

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
                DynamicDetailData.createItem(type, summary.lastModified.time, account)?.let { result.add(it) }
            }
            result
        }.catch {
            emit(ArrayList())
        }

}
