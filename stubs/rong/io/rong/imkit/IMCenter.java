// Stand-in for RongCloud IM kit io.rong.imkit.IMCenter: the kit's send/insert/receive path over the in-process store, with
// the app's MessageInterceptor consulted first (true = the app took the message over and the kit does nothing more).
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private MessageInterceptor interceptor;
    private Context context;

    private IMCenter() {
        RongIMClient.getInstance().addOnReceiveMessageListener((message, left) -> {
            if (interceptor != null && interceptor.interceptReceivedMessage(message, left, false, false)) return true;
            MessageContent content = message.getContent();
            if (content != null && content.getUserInfo() != null && message.getSenderUserId() != null
                    && message.getSenderUserId().equals(content.getUserInfo().getUserId())) {
                RongUserInfoManager.getInstance().refreshUserInfoCache(content.getUserInfo());
            }
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onReceivedMessage(message);
            return false;
        });
    }

    public static IMCenter getInstance() { return INSTANCE; }

    public static void init(Context context, String appKey) {
        INSTANCE.context = context.getApplicationContext();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onInit(context, appKey);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) { this.interceptor = interceptor; }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
        if (interceptor != null && message.getSentStatus() == Message.SentStatus.SENT) interceptor.interceptOnSentMessage(message);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback == null ? null : new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) { callback.onAttached(m); }

            @Override
            public void onSuccess(Message m) {
                callback.onProgress(m, 100);
                callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) { callback.onError(m, errorCode); }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        if (interceptor != null && interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime)) return;
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        if (interceptor != null
                && interceptor.interceptOnInsertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime)) return;
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed = RongIMClient.getInstance().removeConversation(type, targetId);
        if (callback != null) callback.onSuccess(removed);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        if (callback != null) callback.onSuccess(true);
    }
}
