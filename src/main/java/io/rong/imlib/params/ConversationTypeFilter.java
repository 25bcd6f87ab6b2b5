/*
 * Pairs a conversation type with an optional channel ID and carries them through a Parcel.
 * writeToParcel writes the type's getValue() number, not its ordinal, then the channel ID. The
 * Parcel constructor turns that number back into a type with ConversationType.setValue and then
 * reads the string.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.Conversation;

/**
 * 会话类型过滤器。
 */
public class ConversationTypeFilter implements Parcelable {

    /** 会话类型 */
    private Conversation.ConversationType type;

    /** 超级群频道 ID */
    private String channelId;

    /**
     * Leaves type null, so setType must be called before writeToParcel, which calls
     * type.getValue().
     */
    public ConversationTypeFilter() {}

    public ConversationTypeFilter(Conversation.ConversationType conversationType) {
        this.type = conversationType;
    }

    public ConversationTypeFilter(Conversation.ConversationType conversationType, String channelId) {
        this.type = conversationType;
        this.channelId = channelId;
    }

    public ConversationTypeFilter(Parcel in) {
        // Read order must match writeToParcel: the type number first, then channelId.
        type = Conversation.ConversationType.setValue(ParcelUtils.readIntFromParcel(in));
        channelId = in.readString();
    }

    public static final Creator<ConversationTypeFilter> CREATOR =
            new Creator<ConversationTypeFilter>() {
                @Override
                public ConversationTypeFilter createFromParcel(Parcel in) {
                    return new ConversationTypeFilter(in);
                }

                @Override
                public ConversationTypeFilter[] newArray(int size) {
                    return new ConversationTypeFilter[size];
                }
            };

    public String getChannelId() {
        return channelId;
    }

    public Conversation.ConversationType getType() {
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(Conversation.ConversationType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ConversationTypeFilter{" + "type=" + type + ", channelId='" + channelId + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(type.getValue());
        // channelId may be null; writeString and readString carry a null string through as null.
        dest.writeString(channelId);
    }
}
