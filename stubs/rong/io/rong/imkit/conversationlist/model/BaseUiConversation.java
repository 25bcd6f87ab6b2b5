// Stand-in for RongCloud IM kit io.rong.imkit.conversationlist.model.BaseUiConversation: a conversation as shown in the list
// (the core record, its title and portrait, and the latest message's summary).
package io.rong.imkit.conversationlist.model;

import android.content.Context;
import android.text.SpannableStringBuilder;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class BaseUiConversation {
    public Conversation mCore;
    public SpannableStringBuilder mConversationContent;

    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
        mConversationContent = new SpannableStringBuilder(
                RongConfigCenter.conversationConfig().getMessageSummary(context, conversation.getLatestMessage()));
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        if (info != null) {
            conversation.setConversationTitle(info.getName());
            if (info.getPortraitUri() != null) conversation.setPortraitUrl(info.getPortraitUri().toString());
        }
        if (conversation.getConversationTitle() == null || conversation.getConversationTitle().isEmpty()) {
            conversation.setConversationTitle(conversation.getTargetId());
        }
    }

    public String getConversationTitle() { return mCore.getConversationTitle(); }

    public String getPortrait() { return mCore.getPortraitUrl(); }
}
