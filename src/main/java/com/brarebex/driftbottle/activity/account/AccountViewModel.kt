/*
 * Backs an account screen by loading a feature list from downloaded JSON, reading and clearing the
 * user's current tag, and relaying dynamic comments and other events into LiveData the screen
 * observes. onActivityCreate starts every load and registers the event collectors.
 * fetchSelfUserTag caches the tag in userTag, and uploadSelfUserTag can only act after that cache
 * is filled. Comment results travel through DynamicCommentEvent before they reach dynamicComments.
 */
package com.brarebex.driftbottle.activity.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aliyun.oss.FileDownloader
import app.eventbus.DynamicCommentEvent
import app.eventbus.MemberTagEvent
import app.eventbus.UselessEvent
import app.utils.SPUtil
import com.google.gson.Gson
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.FeatureBean
import com.brarebex.driftbottle.obj.GetDynamicCommentBean
import com.brarebex.driftbottle.obj.UserTagObj
import session.UserSession
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class AccountViewModel : BaseViewModel() {

    /** ·─ UI 状态 ───────────────────────────────────────────────────────────── */
    val refreshSignal: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val newsRefresh: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val dynamicComments: MutableLiveData<List<GetDynamicCommentBean.Pdlist>> by lazy { MutableLiveData<List<GetDynamicCommentBean.Pdlist>>() }
    val selfTagName: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /** ·─ 用户自身标签 ───────────────────────────────────────────────────────── */
    private var userTag: UserTagObj? = null

    /** ·─ 功能栏配置 ─────────────────────────────────────────────────────────── */
    val features: ArrayList<FeatureBean> = ArrayList()

    /** 拉取功能列表 */
    fun loadFeatures() {
        // The empty catch swallows download errors, so a failed load leaves features as it was and
        // posts nothing.
        viewModelScope.launch {
            FileDownloader.getJsonFlow(FileDownloader.featureKey())
                .catch { }
                .collect { (json, hasNew) ->
                    features.clear()
                    // An empty string skips parsing, so the list stays cleared; a malformed
                    // non-empty string counts as an empty list.
                    if (json.isNotEmpty()) {
                        val arr = try { JSONArray(json) } catch (e: JSONException) { JSONArray() }
                        for (i in 0 until arr.length()) {
                            val o = arr.getJSONObject(i)
                            // Each item is inserted at index 0, so the list ends up in reverse
                            // JSON order: entries [A, B, C] become [C, B, A].
                            FeatureBean().apply {
                                feature_title = o.optString("feature_title")
                                feature_high_title = o.optString("feature_high_title")
                                feature_high_content = o.optString("feature_high_content")
                                feature_low_title = o.optString("feature_low_title")
                                feature_low_content = o.optString("feature_low_content")
                                // optLong yields 0 when the key is missing or not numeric.
                                feature_date = o.optLong("feature_date")
                            }.also { features.add(0, it) }
                        }
                    }
                    // The stored flag is only ever set true here, so once it is stored, every
                    // later load posts newsRefresh even when hasNew is false.
                    if (hasNew) SPUtil.putValue("settings_news", true)
                    if (SPUtil.get("settings_news", false)) newsRefresh.postValue(null)
                }
        }
    }

    /*──────────────────────────────── 获取用户标签 ────────────────────────────────*/

    fun fetchSelfUserTag() {
        viewModelScope.launch {
            // Without a session user the tag is requested for the literal id "unknown".
            val id = UserSession.getUserInfo()?.id ?: "unknown"
            FileDownloader.userTagFlow(id)
                .catch { }
                .collect { tag ->
                    selfTagName.postValue(tag?.list?.firstOrNull { it.tag_current == 1 }?.tag_name)
                    // The cached tag is what uploadSelfUserTag later modifies and sends.
                    userTag = tag
                }
        }
    }

    /*──────────────────────────────── 更新用户标签 ────────────────────────────────*/

    fun uploadSelfUserTag() {
        viewModelScope.launch {
            // Nothing is uploaded until fetchSelfUserTag has cached a tag.
            val current = userTag ?: return@launch
            // This mutates the cached object in place, so the cache loses its current flags even
            // if the upload below fails.
            current.list.forEach { it.tag_current = 0 }
            val json = Gson().toJson(current, UserTagObj::class.java)

            FileDownloader.uploadFile(
                FileDownloader.encryptKey(),
                false,
                true,
                json.toByteArray(Charsets.UTF_8),
                null
            )
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch { dismissDialog() }
                .collect {
                    // After a successful upload no tag is current, so the shown tag name is
                    // cleared.
                    selfTagName.postValue(null);  /* 调用成功，不报错 */
                }
        }
    }

    /*──────────────────────────────── 生命周期 & EventBus ───────────────────────*/

    override fun onActivityCreate() {
        super.onActivityCreate()
        loadFeatures();
        fetchSelfUserTag()
        fetchDynamicComments();
        UselessEvent.launchCollect(viewModelScope) { refreshSignal.postValue(null) }
        // Events for other members are ignored; only the session user's tag name is updated.
        MemberTagEvent.launchCollect(viewModelScope) { evt ->
            if (evt.memberId == UserSession.getUserInfo()?.id) selfTagName.postValue(evt.tagName)
        }
        // The comments requested by fetchDynamicComments arrive through this collector.
        DynamicCommentEvent.launchCollect(viewModelScope) { evt ->
            dynamicComments.postValue(evt.pdlist)
        }
        // The balance is read once here; every later read of it (UselessEvent) redraws the tab.
        viewModelScope.launch { loadingHelper.getUserExtend().catch { }.collect { } }
    }

    /*──────────────────────────────── 动态评论 ───────────────────────────────────*/

    fun fetchDynamicComments() {
        viewModelScope.launch {
            // Results are routed through DynamicCommentEvent rather than posted directly, so the
            // collector registered in onActivityCreate updates dynamicComments. A failed request
            // leaves the comments as they are.
            loadingHelper.getDynamicComment().catch { }.collect { value ->
                DynamicCommentEvent.post(DynamicCommentEvent.PdlistEvent(value.data.pdlist))
            }
        }
    }
}
