/*
 * Backs a screen showing another user's profile. requestOtherInfo combines four loadingHelper
 * flows (profile, chat block list, intimacy, chat permission), posts the results to LiveData the
 * screen observes, and caches the nickname and chat permission. The block, follow and greeting
 * actions each run a chain of flows with the loading flag set around it. Block and follow end by
 * refetching the profile through applyInfo. canChat reads allowChat, so it reflects the server
 * only after requestOtherInfo has emitted.
 */
package com.brarebex.driftbottle.activity.account.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.provider.RongYunHelper
import app.eventbus.OthersInfoEvent
import session.UserSession
import app.utils.SPUtil
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.OthersInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 他人信息页 ViewModel。
 */
class OtherInfoViewModel : BaseViewModel() {

    private val intimacyData = MutableLiveData<Int>()
    private val blackListData = MutableLiveData<Boolean?>()
    private val infoData = MutableLiveData<OthersInfoBean>()
    private val greetResultData = MutableLiveData<String?>()
    private var nickname: String? = null
    /**
     * This stays false until requestOtherInfo's combine block runs, and that block is the only
     * place it is assigned.
     */
    private var allowChat = false

    fun getIntimacyData(): MutableLiveData<Int> = intimacyData
    fun getBlackListData(): MutableLiveData<Boolean?> = blackListData
    fun getInfoData(): MutableLiveData<OthersInfoBean> = infoData
    fun getGreetResultData(): MutableLiveData<String?> = greetResultData
    fun getNickname(): String? = nickname

    fun canChat(memberId: String): Boolean {
        // The result is true if any of three checks passes: the server allows chat, either id
        // passes RongYunHelper.isDigitId (the current user's id falls back to "unknown" with no
        // session), or the locally stored intimacy is above 0. For example, with allowChat false,
        // two ids that fail the check and stored intimacy 0, it returns false.
        val intimacy = SPUtil.getUserInt(memberId)
        val isRobot = RongYunHelper.isDigitId(memberId) ||
            RongYunHelper.isDigitId(
                UserSession.getUserInfo()?.id ?: "unknown"
            )
        return allowChat || isRobot || intimacy > 0
    }

    fun requestOtherInfo(id: String) {
        // Loading is cleared once the requests have ended, with or without an error.
        combine(
            loadingHelper.getOthersInfo(id),
            loadingHelper.getChatBlackList(),
            loadingHelper.getIntimacy(id),
            loadingHelper.getAllowChat(id)
        ) { info, blackList, intimacy, allowChatBean ->
            allowChat = allowChatBean.data.allow_chat == 1
            // combine runs this block only once all four flows have emitted, and again whenever
            // any one of them re-emits.
            setNickname(info.data.user_info.nickname)
            getInfoData().postValue(info)
            // The posted value is null when the server returns no users list; otherwise it is
            // whether this id is in the list.
            getBlackListData().postValue(blackList.data.users?.contains(id))
            getIntimacyData().postValue(intimacy.data.intimacy)
            // Only this path posts the event; applyInfo does not.
            OthersInfoEvent.post(OthersInfoEvent.BeanEvent(info))
        }.onStart {
            setLoading(true)
        }.onCompletion {
            setLoading(false)
        }.catch {
            // The exception stops here, so it never reaches viewModelScope and nothing is shown to
            // the user.
            setLoading(false)
        }.launchIn(viewModelScope)
    }

    fun setNickname(value: String?) {
        nickname = value
    }

    fun asBlock(id: String, isBlock: Boolean) {
        viewModelScope.launch {
            // isBlock is the current state: true calls removeChatBlack, false calls addChatBlack.
            val operation = if (isBlock) {
                loadingHelper.removeChatBlack(id)
            } else {
                loadingHelper.addChatBlack(id)
            }
            // Each stage starts after the previous one emits. The block list is refetched and its
            // membership posted before the profile is reloaded.
            operation.flatMapLatest {
                loadingHelper.getChatBlackList()
            }.flatMapLatest { blackList ->
                getBlackListData().postValue(blackList.data.users?.contains(id))
                loadingHelper.getOthersInfo(id)
            }.onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.catch {
                setLoading(false)
            }.collect { info ->
                applyInfo(info)
            }
        }
    }

    fun asFollow(id: String) {
        // This chain runs on the IO dispatcher, so LiveData is updated only through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            loadingHelper.asFollowOnce(id)
                .flatMapLatest {
                    // The emitted values are ignored; this stage and the next only order the
                    // requests.
                    loadingHelper.getUserExtend()
                }.flatMapLatest {
                    loadingHelper.getOthersInfo(id)
                }.onStart {
                    setLoading(true)
                }.onCompletion {
                    setLoading(false)
                }.catch {
                    setLoading(false)
                }.collect { info ->
                    applyInfo(info)
                }
        }
    }

    fun sendGreet(targetId: String, content: String) {
        viewModelScope.launch {
            flowOf(Unit).flatMapLatest {
                val user = UserSession.getUserInfo()
                // When gender is "2", the chain skips consumeChat and sends at once. Otherwise
                // consumeChat must emit before sending, and an HTTP error shows the failure toast.
                if (user?.gender == "2") {
                    flowOf(null)
                } else {
                    loadingHelper.consumeChat(
                        targetId,
                        httpError = {
                            showToastRes(R.string.tips_greet_failed)
                        }
                    ) {
                        getGreetResultData().postValue(null)
                    }
                }
            }.flatMapLatest {
                // The upstream value is ignored; this emits the Boolean that showGreetResult turns
                // into a toast.
                RongYunHelper.sendGreetNotShowMessage(targetId, content)
            }.onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.catch {
                setLoading(false)
            }.collect { success ->
                showGreetResult(success)
            }
        }
    }

    fun updateBalance() {
        // Both callbacks are empty, so no LiveData here changes.
        loadingHelper.getUserExtend({
        }) {
        }.launchIn(viewModelScope)
    }

    /**
     * This is shared by asBlock and asFollow. It updates only the nickname and profile, not
     * intimacy or permission.
     */
    private fun applyInfo(info: OthersInfoBean) {
        setNickname(info.data.user_info.nickname)
        getInfoData().postValue(info)
    }

    private fun showGreetResult(success: Boolean) {
        if (success) {
            showToastRes(R.string.tips_greet_success)
        } else {
            showToastRes(R.string.tips_greet_failed)
        }
    }
}
