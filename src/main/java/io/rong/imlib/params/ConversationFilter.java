/*
 * Describes which conversations to include, by type, target ID and channel ID, and moves them
 * across a Parcel. Types are sent as a count followed by each enum ordinal, and the two ID lists
 * follow as string lists. The Parcel constructor mirrors that order exactly, so both sides must
 * also share the same ConversationType declaration order.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话过滤器实体类。
 */
public class ConversationFilter implements Parcelable {

    /** 会话类型。 */
    private List<Conversation.ConversationType> conversationTypes;

    /** (需要过滤的)会话 ID。 */
    private List<String> targetIds;

    /** 超级群频道 ID。 */
    private List<String> channelIds;

    public ConversationFilter() {}

    /**
     * Reads the count, then that many ordinals, then targetIds and channelIds, matching
     * writeToParcel.
     */
    public ConversationFilter(Parcel in) {
        int size = in.readInt();
        // Always builds a list here, so a filter written with null types arrives with an empty
        // list: null writes 0, the loop runs zero times.
        this.conversationTypes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            conversationTypes.add(
                    Conversation.ConversationType.values()
                            [in.readInt()]);
        }
        // Null ID lists stay null after the round trip, since createStringArrayList returns null
        // for what writeStringList(null) writes.
        this.targetIds = in.createStringArrayList();
        this.channelIds = in.createStringArrayList();
    }

    public static final Creator<ConversationFilter> CREATOR =
            new Creator<ConversationFilter>() {
                @Override
                public ConversationFilter createFromParcel(Parcel in) {
                    return new ConversationFilter(in);
                }

                @Override
                public ConversationFilter[] newArray(int size) {
                    return new ConversationFilter[size];
                }
            };

    public List<String> getChannelIds() {
        return channelIds;
    }

    public List<Conversation.ConversationType> getConversationTypes() {
        return conversationTypes;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    public void setConversationTypes(List<Conversation.ConversationType> types) {
        this.conversationTypes = types;
    }

    public void setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
    }

    @Override
    public String toString() {
        return "ConversationFilter{"
                + "conversationTypes="
                + conversationTypes
                + ", targetIds="
                + targetIds
                + ", channelIds="
                + channelIds
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        if (conversationTypes == null) {
            // 未设置会话类型时按空列表写入
            dest.writeInt(0);
        } else {
            dest.writeInt(conversationTypes.size());
            for (Conversation.ConversationType type : conversationTypes) {
                // The ordinal, not any value the type carries, is what the reader indexes with.
                dest.writeInt(type.ordinal());
            }
        }
        dest.writeStringList(targetIds);
        dest.writeStringList(channelIds);
    }
}
