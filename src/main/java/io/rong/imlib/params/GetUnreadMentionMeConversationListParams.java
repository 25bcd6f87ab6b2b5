/*
 * Parameters for fetching conversations that contain unread mentions of the current user: which
 * conversation types, pinned-first ordering, a timestamp and a count. writeToParcel writes the
 * type count, each type's ordinal, topPriority as a byte, the timestamp and the count. The Parcel
 * constructor reads them in that same order, so both sides must change together and share one
 * ConversationType declaration order.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取@我的会话列表中需要传递的参数。
 */
public class GetUnreadMentionMeConversationListParams implements Parcelable {

    /** 需要获取@我的会话类型列表。 */
    private List<Conversation.ConversationType> conversationTypes;

    /** 是否置顶优先。 */
    private boolean topPriority;

    /** 获取会话时间戳。 */
    private long timestamp;

    /** 获取会话条数。 */
    private int count;

    /**
     * Leaves conversationTypes null; setConversationTypes must be called before writeToParcel,
     * which calls size() on the list with no null check.
     */
    public GetUnreadMentionMeConversationListParams() {}

    public GetUnreadMentionMeConversationListParams(Parcel in) {
        // The leading int says how many ordinals follow; e.g. 2 means two more ints before the
        // topPriority byte.
        int size = in.readInt();
        this.conversationTypes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each ordinal indexes values(), so an out-of-range number throws
            // ArrayIndexOutOfBoundsException.
            conversationTypes.add(Conversation.ConversationType.values()[in.readInt()]);
        }
        // Any nonzero byte counts as true, matching the 1 or 0 written below.
        this.topPriority = in.readByte() != 0;
        this.timestamp = in.readLong();
        // timestamp and count are unchecked here and arrive exactly as the sender set them.
        this.count = in.readInt();
    }

    public static final Creator<GetUnreadMentionMeConversationListParams> CREATOR =
            new Creator<GetUnreadMentionMeConversationListParams>() {
                @Override
                public GetUnreadMentionMeConversationListParams createFromParcel(Parcel in) {
                    return new GetUnreadMentionMeConversationListParams(in);
                }

                @Override
                public GetUnreadMentionMeConversationListParams[] newArray(int size) {
                    return new GetUnreadMentionMeConversationListParams[size];
                }
            };

    public List<Conversation.ConversationType> getConversationTypes() {
        return conversationTypes;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isTopPriority() {
        return topPriority;
    }

    public void setConversationTypes(List<Conversation.ConversationType> conversationTypes) {
        this.conversationTypes = conversationTypes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTopPriority(boolean topPriority) {
        this.topPriority = topPriority;
    }

    @Override
    public String toString() {
        return "GetUnreadMentionMeConversationListParams{"
                + "conversationTypes="
                + conversationTypes
                + ", topPriority="
                + topPriority
                + ", timestamp="
                + timestamp
                + ", count="
                + count
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // An empty list writes just 0, and the reader then builds an empty list.
        dest.writeInt(conversationTypes.size());
        for (Conversation.ConversationType type : conversationTypes) {
            dest.writeInt(type.ordinal());
        }
        // topPriority goes out as one byte, then the long timestamp and the int count, in the
        // order the constructor reads.
        dest.writeByte((byte) (topPriority ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeInt(count);
    }
}
