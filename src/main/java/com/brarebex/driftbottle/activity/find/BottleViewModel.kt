/*
 * Drives picking up and throwing drift bottles, reporting progress through loading state, toasts
 * and dialogs. Picking up first refreshes the local bottle store when BottleDao says a request is
 * due, then posts one random stored bottle to bottleList. Throwing can run a content check first,
 * then pushes the text with a Base64 JSON type tag and, once the push emits, sends a message. The
 * companion keeps a per-user count of custom bottles in SPUtil.
 */
package com.brarebex.driftbottle.activity.find

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import helper.AliCheckHelper
import exception.FinishFlowException
import session.UserSession
import app.utils.DateUtils
import app.utils.SPUtil
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.db.BottleDao
import com.brarebex.driftbottle.obj.PickUpBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONObject

class BottleViewModel : BaseViewModel() {

    companion object {
        // 默认
        const val DEFAULT_CUSTOM_BOTTLE_COUNT = 3

        /**
         * 消费掉1次自定义的漂流瓶
         */
        fun consumeCustomBottle() {
            // The key is the user id joined with "bottle_custom"; an unset value counts as 3, so
            // the first call stores 2.
            val lastBottle = SPUtil.get(UserSession.getUserInfo()?.id + "bottle_custom", DEFAULT_CUSTOM_BOTTLE_COUNT)
            SPUtil.putValue(UserSession.getUserInfo()?.id + "bottle_custom", lastBottle - 1)
        }

        fun hasCustomBottle(): Boolean {
            val lastBottle = SPUtil.get(UserSession.getUserInfo()?.id + "bottle_custom", DEFAULT_CUSTOM_BOTTLE_COUNT)
            return lastBottle > 0
        }

        fun resetCustomBottles(): Boolean {
            return if (SPUtil.isMarketVivo()) {
                false
            } else {
                false
            }
        }
    }

    /**
     * pickUp sets this with postValue, so it can be updated from a coroutine and observers still
     * receive the value on the main thread.
     */
    val bottleList: MutableLiveData<MutableList<PickUpBean.Bottle>> by lazy { MutableLiveData() }

    /**
     * 捡起来(漂流瓶)
     */
    fun pickUp() {
        viewModelScope.launch {
            requestBottleAsync()
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect { bottleList.postValue(BottleDao.getRandomBottle()) }
        }
    }

    /**
     * 扔出去(漂流瓶)
     */
    fun push(text: String, needCheck: Boolean) {
        viewModelScope.launch {
            (if (needCheck) {
                // 先检查
                loadingHelper.aliContentCheck(text)
            } else {
                flowOf(null)
            }).flatMapConcat {
                // Content goes ahead when no check was asked for, when the check emitted null, or
                // when AliCheckHelper accepts the result.
                if (!needCheck || it == null || AliCheckHelper.isContentPassed(it, false)) {
                    // 结果校验
                    val jsonObject = JSONObject()
                    // The tag is 1 for checked text and 3 for skipped checks; the JSON is
                    // Base64-encoded without line breaks and sent as dataInfo.
                    if (needCheck) {
                        jsonObject.put("type", 1)
                    } else {
                        // 跳过风控检查
                        jsonObject.put("type", 3)
                    }
                    val dataInfo = Base64.encodeToString(
                        jsonObject.toString().toByteArray(Charsets.UTF_8),
                        Base64.NO_WRAP
                    )

                    // flatMapConcat starts the message send only after the push emits, so a failed
                    // push sends no message.
                    loadingHelper.driftBottlePush(text, dataInfo)
                        .flatMapConcat { loadingHelper.sendRongYunMessage("[叶子]" + text, "ry_msg_id_4") }
                } else {
                    // 显示风控提示信息
                    if (AliCheckHelper.checkContent(loadingHelper, viewModelScope)) {
                        // Each throw carries a string resource id, chosen by the checkContent
                        // result, which the catch below shows in a dialog.
                        throw FinishFlowException("finish flow", R.string.tips_ali_check_06)
                    }
                    throw FinishFlowException("finish flow", R.string.tips_ali_check_01)
                }
            }
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch {
                    // Only a FinishFlowException with an Int payload shows a dialog; any other
                    // error just dismisses the dialog.
                    if (it is FinishFlowException) {
                        val obj = it.data
                        if (obj is Int) {
                            showSingleDialogRes(obj, R.string.known, null)
                            return@catch
                        }
                    }
                    dismissDialog()
                }
                .collect {
                    showToastRes(R.string.tips_push_success)
                }
        }
    }

    /**
     * Emits null when no request is due, otherwise the result of saving the fetched bottles.
     */
    fun requestBottleAsync(): Flow<Unit?> {
        return flowOf(Unit).flatMapConcat {
            if (BottleDao.isRequestBottle()) {
                // 请求漂流瓶
                loadingHelper.getDriftLastTime().flatMapConcat {
                    // With no end from the server, the start is now minus the stored span (default
                    // 172800000 ms), in seconds: now 1000000000000 ms gives 999827200.
                    val end = it.data.list?.end.let { end ->
                        when {
                            end.isNullOrEmpty() -> {
                                // 默认两天
                                val bottleDuringTime = SPUtil.get("bottle_during_time", 172800000L)
                                ((DateUtils.now() - bottleDuringTime) / 1000).toString()
                            }
                            else -> it.data.list?.end ?: "0"
                        }
                    }
                    // Both bounds are in seconds, since the current time in milliseconds is
                    // divided by 1000.
                    loadingHelper.driftBottlePickUp(end, (DateUtils.now() / 1000).toString())
                        .map { BottleDao.saveAllBottle(it.data.list) }
                }
            } else {
                // 不需要请求，直接返回空
                flowOf(null)
            }
        }
    }
}
