// Stand-in for RongCloud IM kit io.rong.imkit.model.UiMessage: a message as shown in the conversation screen.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private final Message message;
    private UserInfo userInfo;

    public UiMessage(Message message) { this.message = message; }

    public Message getMessage() { return message; }

    public MessageContent getContent() { return message.getContent(); }

    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }

    public String getSenderUserId() { return message.getSenderUserId(); }

    public Message.SentStatus getSentStatus() { return message.getSentStatus(); }

    public Message.ReceivedStatus getReceivedStatus() { return message.getReceivedStatus(); }

    public String getUId() { return message.getUId(); }

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
}
