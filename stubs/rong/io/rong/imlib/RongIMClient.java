// Stand-in for RongCloud IM SDK io.rong.imlib.RongIMClient: connection by token and an in-process message store
// (conversations, unread counts, encode/decode of registered message types). Nothing leaves the process; a test
// delivers a message from another user with simulateReceive(senderId, content).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MessageHandler;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        NOT_CONNECTED(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MSG_BLOCKED_SENSITIVE_WORD(21501, "message blocked");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getMessage() { return msg; }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_TOKEN_EXPIRE(31020), RC_CONN_USER_BLOCKED(31009);

        private final int code;

        ConnectionErrorCode(int code) { this.code = code; }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Unconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() { return value; }

            public String getMessage() { return message; }
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Stand-in hook: sees each arriving message first; returning true drops it (the kit's receive interceptor). */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Stand-in hook: told (on the main thread) whenever the store changes. */
    public interface OnStoreChangedListener {
        void onStoreChanged();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();

    static {
        List<Class<? extends MessageContent>> builtIn = new ArrayList<>();
        builtIn.add(TextMessage.class);
        builtIn.add(ImageMessage.class);
        builtIn.add(GIFMessage.class);
        builtIn.add(VoiceMessage.class);
        builtIn.add(HQVoiceMessage.class);
        builtIn.add(ReferenceMessage.class);
        registerMessageType(builtIn);
    }

    private static final class Record {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();

        Record(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private final Map<String, Record> store = new LinkedHashMap<>();
    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<OnStoreChangedListener> storeListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ConnectionStatusListener statusListener;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void registerMessageType(List<Class<? extends MessageContent>> classes) {
        for (Class<? extends MessageContent> c : classes) {
            MessageTag tag = c.getAnnotation(MessageTag.class);
            if (tag != null) TYPES.put(tag.value(), c);
        }
    }

    // ---- connection

    /** A token from the server's /chat/token ("rc-{userId}-{random}") names its user; an empty one is refused. */
    public void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        String userId = token;
        if (token.startsWith("rc-") && token.lastIndexOf('-') > 3) {
            userId = token.substring(3, token.lastIndexOf('-'));
        }
        currentUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(userId);
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        currentUserId = null;
        synchronized (store) {
            store.clear();
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        // Signed out, the kit's screens are gone: their store listeners go with them.
        storeListeners.clear();
    }

    public String getCurrentUserId() { return currentUserId; }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        if (statusListener != null) statusListener.onChanged(s);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener l) { receiveListeners.add(l); }

    public void addOnStoreChangedListener(OnStoreChangedListener l) { storeListeners.add(l); }

    public void removeOnStoreChangedListener(OnStoreChangedListener l) { storeListeners.remove(l); }

    // ---- sending and inserting

    /** As the SDK does, the send's answer (success or error) comes later, posted to the main thread. */
    public Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) main.post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            return message;
        }
        runHandlerEncode(message);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        add(message);
        if (callback != null) callback.onAttached(message);
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            message.setSentStatus(Message.SentStatus.FAILED);
            notifyChanged();
            if (callback != null) main.post(() -> callback.onError(message, ErrorCode.NOT_CONNECTED));
            return message;
        }
        message.setUId(UUID.randomUUID().toString());
        message.setSentStatus(Message.SentStatus.SENT);
        notifyChanged();
        if (callback != null) main.post(() -> callback.onSuccess(message));
        return message;
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                         MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSenderUserId(currentUserId);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        add(m);
        notifyChanged();
        if (callback != null) callback.onSuccess(m);
        return m;
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                         ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderId);
        m.setReceivedStatus(receivedStatus);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        add(m);
        notifyChanged();
        if (callback != null) callback.onSuccess(m);
        return m;
    }

    /**
     * Delivers a private message from {@code senderId} to the connected user, as the IM server would: the content
     * goes through its type's encode and decode, then the receive listeners (the kit's interceptor), then the store.
     * Returns the stored message, or null when a listener dropped it.
     */
    public Message simulateReceive(String senderId, MessageContent content) {
        MessageContent decoded = decode(content.getClass().getAnnotation(MessageTag.class).value(), content.encode());
        Message m = Message.obtain(senderId, Conversation.ConversationType.PRIVATE, decoded);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderId);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setReceivedStatus(new Message.ReceivedStatus(0));
        m.setSentTime(System.currentTimeMillis());
        m.setReceivedTime(System.currentTimeMillis());
        m.setUId(UUID.randomUUID().toString());
        runHandlerDecode(m);
        for (OnReceiveMessageListener l : receiveListeners) {
            if (l.onReceived(m, 0)) return null;
        }
        add(m);
        notifyChanged();
        return m;
    }

    /** Builds a registered message type from its wire name and encoded bytes. */
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> cls = TYPES.get(objectName);
        if (cls == null) throw new IllegalArgumentException("message type not registered: " + objectName);
        try {
            Constructor<? extends MessageContent> c = cls.getDeclaredConstructor(byte[].class);
            c.setAccessible(true);
            return c.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static MessageHandler<MessageContent> handlerOf(Message m) {
        MessageTag tag = m.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || tag.messageHandler() == MessageHandler.class) return null;
        try {
            Constructor<? extends MessageHandler> c = tag.messageHandler().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void runHandlerEncode(Message m) {
        MessageHandler<MessageContent> h = handlerOf(m);
        if (h != null) h.encodeMessage(m);
    }

    private static void runHandlerDecode(Message m) {
        MessageHandler<MessageContent> h = handlerOf(m);
        if (h != null) h.decodeMessage(m, m.getContent());
    }

    // ---- reading and changing the store

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? 0 : type.getValue()) + ":" + targetId;
    }

    private void add(Message m) {
        MessageTag tag = m.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag != null && (tag.flag() & MessageTag.ISPERSISTED) == 0) return; // status messages are not stored
        synchronized (store) {
            m.setMessageId(nextMessageId++);
            Record r = store.get(key(m.getConversationType(), m.getTargetId()));
            if (r == null) {
                r = new Record(m.getConversationType(), m.getTargetId());
                store.put(key(m.getConversationType(), m.getTargetId()), r);
            }
            r.messages.add(m);
        }
    }

    private void notifyChanged() {
        main.post(() -> {
            for (OnStoreChangedListener l : storeListeners) l.onStoreChanged();
        });
    }

    /** Messages of one conversation, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        synchronized (store) {
            Record r = store.get(key(type, targetId));
            return r == null ? new ArrayList<>() : new ArrayList<>(r.messages);
        }
    }

    public Message getMessageByUid(String uid) {
        synchronized (store) {
            for (Record r : store.values()) {
                for (Message m : r.messages) if (uid != null && uid.equals(m.getUId())) return m;
            }
        }
        return null;
    }

    /** Conversations that hold messages, latest first. */
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        synchronized (store) {
            for (Record r : store.values()) {
                if (r.messages.isEmpty()) continue;
                Message last = r.messages.get(r.messages.size() - 1);
                Conversation c = new Conversation();
                c.setConversationType(r.type);
                c.setTargetId(r.targetId);
                c.setLatestMessage(last.getContent());
                c.setLatestMessageId(last.getMessageId());
                c.setSenderUserId(last.getSenderUserId());
                c.setSentTime(last.getSentTime());
                c.setReceivedTime(last.getReceivedTime());
                c.setObjectName(last.getObjectName());
                c.setUnreadMessageCount(unread(r));
                list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    private static int unread(Record r) {
        int n = 0;
        for (Message m : r.messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) {
                MessageTag tag = m.getContent() == null ? null : m.getContent().getClass().getAnnotation(MessageTag.class);
                if (tag == null || (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) n++;
            }
        }
        return n;
    }

    public int getUnreadCount(Conversation.ConversationType type, String targetId) {
        synchronized (store) {
            Record r = store.get(key(type, targetId));
            return r == null ? 0 : unread(r);
        }
    }

    public int getTotalUnreadCount() {
        int n = 0;
        synchronized (store) {
            for (Record r : store.values()) n += unread(r);
        }
        return n;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (store) {
            Record r = store.get(key(type, targetId));
            if (r == null) return;
            for (Message m : r.messages) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) m.getReceivedStatus().setRead();
            }
        }
        notifyChanged();
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        Record r;
        synchronized (store) {
            r = store.remove(key(type, targetId));
        }
        notifyChanged();
        return r != null;
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, Message[] messages) {
        synchronized (store) {
            Record r = store.get(key(type, targetId));
            if (r != null) {
                for (Message m : messages) r.messages.remove(m);
            }
        }
        notifyChanged();
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     OperationCallback callback) {
        deleteMessages(type, targetId, messages);
        if (callback != null) callback.onSuccess();
    }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        Message m = getMessageByUid(messageUId);
        if (m == null) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        HashMap<String, String> map = m.getExpansion() == null ? new HashMap<>() : new HashMap<>(m.getExpansion());
        map.putAll(expansion);
        m.setExpansion(map);
        notifyChanged();
        if (callback != null) callback.onSuccess();
    }

    /** Replaces a stored message's content extra (e.g. the checked text shown instead of the raw one). */
    public boolean setMessageContentExtra(String messageUId, String extra) {
        Message m = getMessageByUid(messageUId);
        if (m == null || m.getContent() == null) return false;
        m.getContent().setExtra(extra);
        notifyChanged();
        return true;
    }
}
