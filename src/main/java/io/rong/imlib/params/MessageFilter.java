/*
 * Filters messages by sender IDs and by message type names, and carries both lists through a
 * Parcel as string lists. writeToParcel writes senderIds then objectNames, and the Parcel
 * constructor reads them in that order.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 过滤条件
 */
public class MessageFilter implements Parcelable {

    /** 过滤消息发送者ID。 */
    private List<String> senderIds;

    /** 过滤消息类型。 */
    private List<String> objectNames;

    /**
     * Stores the caller's list references directly, so later changes to those lists show through
     * this filter.
     */
    public MessageFilter(List<String> senderIds, List<String> objectNames) {
        this.senderIds = senderIds;
        this.objectNames = objectNames;
    }

    public MessageFilter() {}

    /**
     * Order must match writeToParcel; a list written as null is read back as null by
     * createStringArrayList.
     */
    public MessageFilter(Parcel in) {
        senderIds = in.createStringArrayList();
        objectNames = in.createStringArrayList();
    }

    public static final Creator<MessageFilter> CREATOR =
            new Creator<MessageFilter>() {
                @Override
                public MessageFilter createFromParcel(Parcel in) {
                    return new MessageFilter(in);
                }

                @Override
                public MessageFilter[] newArray(int size) {
                    return new MessageFilter[size];
                }
            };

    public List<String> getObjectNames() {
        return objectNames;
    }

    public List<String> getSenderIds() {
        return senderIds;
    }

    public void setObjectNames(List<String> objectNames) {
        this.objectNames = objectNames;
    }

    public void setSenderIds(List<String> senderIds) {
        this.senderIds = senderIds;
    }

    @Override
    public String toString() {
        return "MessageFilter{"
                + "senderIds="
                + senderIds
                + ", objectNames="
                + objectNames
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Swapping these two writes would swap senders and type names on the reading side.
        dest.writeStringList(senderIds);
        dest.writeStringList(objectNames);
    }
}
