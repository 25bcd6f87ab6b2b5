package com.brarebex.driftbottle.activity.chat

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 会话列表：未读总数、长按会话的菜单（已读 / 删除）与清空全部会话。
 */
class ChatListViewModel : BaseViewModel() {

    /** 长按选中的会话 */
    val selectedConversation: MutableLiveData<BaseUiConversation> by lazy { MutableLiveData() }

    /** 所有会话的未读消息总数 */
    val unreadCount: MutableLiveData<Int> by lazy { MutableLiveData() }

    private val unreadObserver = UnReadMessageManager.IUnReadMessageObserver { count ->
        unreadCount.postValue(count)
    }

    private val behaviorListener = object : ConversationListBehaviorListener {
        override fun onConversationClick(context: Context, view: View, conversation: BaseUiConversation): Boolean {
            return false
        }

        override fun onConversationLongClick(context: Context, view: View, conversation: BaseUiConversation): Boolean {
            selectedConversation.postValue(conversation)
            return true
        }
    }

    init {
        RongConfigCenter.conversationListConfig().setBehaviorListener(behaviorListener)
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE)
    }

    override fun onCleared() {
        super.onCleared()
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver)
        if (RongConfigCenter.conversationListConfig().behaviorListener === behaviorListener) {
            RongConfigCenter.conversationListConfig().setBehaviorListener(null)
        }
    }

    /** 长按会话：标为已读或删除该会话 */
    fun showConversationMenu(context: Context, conversation: BaseUiConversation) {
        val type = conversation.mCore.conversationType
        val targetId = conversation.mCore.targetId
        showOkCancelDialogText(
            conversation.conversationTitle ?: targetId,
            context.getString(R.string.read),
            context.getString(R.string.delete),
            { RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null) },
            { RongIM.getInstance().removeConversation(type, targetId, null) }
        )
    }

    /** 清空：确认后删除全部会话 */
    fun confirmClearChatList() {
        showOkCancelDialog(R.string.text_clear, R.string.cancel, R.string.ok) { clearChatList() }
    }

    fun clearChatList() {
        RongIM.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>) {
                for (conversation in list) {
                    RongIM.getInstance().removeConversation(conversation.conversationType, conversation.targetId, null)
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }
        })
    }

    companion object {
        /** 角标文字：0 不显示，超过 99 显示 99+ */
        fun formatBadgeCount(count: Int): String {
            return when {
                count <= 0 -> ""
                count > 99 -> "99+"
                else -> count.toString()
            }
        }
    }
}
