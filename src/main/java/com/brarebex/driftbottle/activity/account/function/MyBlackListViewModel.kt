/*
 * Holds the block list screen's state. loadBlackList rebuilds members from the session's blocked
 * ids and publishes them, then attaches user info to each id in the server response, from the
 * userInfos cache or a fetch. Each enriched member is published on its own. removeBlack drops a
 * member once the server call emits. onActivityCreate triggers the first load.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.removeFirstMatching
import com.brarebex.driftbottle.obj.LoginBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import session.UserSession

class MyBlackListViewModel : BaseViewModel() {
    val blackListLiveData by lazy { newMemberLiveData() }
    val selectedMemberLiveData by lazy { newUserLiveData() }
    /**
     * Cache of fetched user info. It is never cleared, so entries carry over between reloads and
     * skip repeat fetches.
     */
    val userInfos = ArrayList<LoginBean.UserInfo>()
    val members = ArrayList<BlackUser>()

    private fun newUserLiveData() = MutableLiveData<BlackUser>()

    private fun newMemberLiveData() = MutableLiveData<ArrayList<BlackUser>>()

    fun loadBlackList() {
        viewModelScope.launch {
            loadingHelper.getChatBlack()
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch() { setLoading(false) }
                .collect {
                    members.clear()
                    // Member rows come from the session's blocked ids, not from the response. The
                    // response only drives enrichment.
                    val list = UserSession.getBlockedIds()
                    members.addAll(list.map { BlackUser(it) })
                    blackListLiveData.postValue(members)
                    // A null users list leaves every member without info. An id missing from
                    // members still caches its info, but nothing is published for it.
                    it.data.users?.forEach { s ->
                        val info = userInfos.firstOrNull { user -> user.id == s }
                        val member = members.firstOrNull { m -> m.memberId == s }

                        if (info != null){
                            member?.user = info
                            // Each match is sent separately, so observers get one update per
                            // resolved user rather than one for the whole list.
                            member?.let { m -> selectedMemberLiveData.value = m }
                        }else{
                            // user info not cached yet: fetch it
                            loadingHelper.getOthersExtend(s ?: "", {}, {})
                                .collect {
                                    // This fetch is collected inside the outer collect, so missing
                                    // users are resolved one after another.
                                    member?.user = it.data.user_info
                                    userInfos.add(it.data.user_info)
                                    member?.let { m -> selectedMemberLiveData.value = m }
                                }
                        }
                    }
                }
        }
    }

    fun removeBlack(id: String) {
        viewModelScope.launch {
            loadingHelper.removeChatBlack(id)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch { setLoading(false) }
                .collect { bean ->
                    members.removeFirstMatching { it.memberId == id }
                    // Removal runs only after the server call emits, so a failed call leaves the
                    // list unchanged.
                    blackListLiveData.postValue(members)
                }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        loadBlackList()
    }

    class BlackUser(val memberId: String) {
        /**
         * Stays null until loadBlackList resolves this member's info.
         */
        var user: LoginBean.UserInfo? = null
    }
}
