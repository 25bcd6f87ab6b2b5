/*
 * Limits a conversation-list query by count, start time and whether pinned conversations come
 * first, and carries these through a Parcel. writeToParcel writes count, startTime, then
 * topPriority as an int, and the Parcel constructor reads them in that same order.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 获取会话列表时需要限制的条件。
 */
public class ConversationListOption implements Parcelable {

    /** 获取会话列表的数量。 */
    private int count;

    /** 获取会话列表的起始时间。 */
    private long startTime;

    /** 是否置顶会话优先。 */
    private boolean topPriority;

    /**
     * 构造函数。
     *
     * @param count 获取会话列表的数量。
     */
    public ConversationListOption(int count) {
        // startTime stays 0 and topPriority false when only a count is given.
        this.count = count;
    }

    /**
     * 构造函数。
     *
     * @param count 获取会话列表的数量。
     * @param startTime 获取会话列表的起始时间。
     */
    public ConversationListOption(int count, long startTime) {
        this.count = count;
        this.startTime = startTime;
    }

    /**
     * 构造函数
     *
     * @param count 获取会话列表的数量。
     * @param startTime 获取会话列表的起始时间。
     * @param topPriority 是否置顶会话优先。
     */
    public ConversationListOption(int count, long startTime, boolean topPriority) {
        this.count = count;
        this.startTime = startTime;
        this.topPriority = topPriority;
    }

    /**
     * Leaves every field at zero or false until the setters run.
     */
    public ConversationListOption() {}

    /**
     * Field order here must match writeToParcel: int, long, int.
     */
    public ConversationListOption(Parcel in) {
        count = in.readInt();
        startTime = in.readLong();
        // Only exactly 1 reads as true; writeToParcel writes 1 or 0, so any other int would read
        // as false.
        topPriority = in.readInt() == 1;
    }

    public static final Creator<ConversationListOption> CREATOR =
            new Creator<ConversationListOption>() {
                @Override
                public ConversationListOption createFromParcel(Parcel in) {
                    return new ConversationListOption(in);
                }

                @Override
                public ConversationListOption[] newArray(int size) {
                    return new ConversationListOption[size];
                }
            };

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isTopPriority() {
        return topPriority;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTopPriority(boolean topPriority) {
        this.topPriority = topPriority;
    }

    @Override
    public String toString() {
        return "ConversationListOption{"
                + "count="
                + count
                + ", startTime="
                + startTime
                + ", topPriority="
                + topPriority
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeLong(startTime);
        // The boolean is sent as a full int rather than a byte, which the reader above relies on.
        dest.writeInt(topPriority ? 1 : 0);
    }
}
