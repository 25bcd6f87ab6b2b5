/*
 * Holds the conversations to remove in one batch and two flags that say whether cloud and local
 * messages go too. The object crosses process boundaries as a Parcel: writeToParcel writes the
 * identifier list, then deleteRemotely, then deleteMessages. The Parcel constructor reads them
 * back in that order, so reordering either side swaps the flags on the receiving end.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.ConversationIdentifier;

import java.util.List;

/**
 * 会话批量移除时使用的参数实体类。
 */
public class ConversationBatchDeletionParams implements Parcelable {

    /**
     * 构造函数，设定需要移除的会话信息,不在本地及云端删除消息内容。
     *
     * @param identifiers 需要移除的会话列表。
     */
    public ConversationBatchDeletionParams(List<ConversationIdentifier> identifiers) {
        // Both flags keep their default false here, so only the conversations are removed and no
        // message data is deleted locally or remotely.
        this.identifiers = identifiers;
    }

    /**
     * 构造函数，设定需要移除的会话信息
     *
     * @param identifiers 需要移除的会话列表。
     * @param deleteRemotely 是否删除云端消息数据。
     * @param deleteMessages 是否删除本地消息数据。
     */
    public ConversationBatchDeletionParams(
            List<ConversationIdentifier> identifiers,
            boolean deleteRemotely,
            boolean deleteMessages) {
        this.identifiers = identifiers;
        this.deleteRemotely = deleteRemotely;
        this.deleteMessages = deleteMessages;
    }

    /** 待移除的会话列表 */
    private List<ConversationIdentifier> identifiers;

    /** 是否删除云端消息数据。 */
    private boolean deleteRemotely;

    /** 是否删除本地消息数据。 */
    private boolean deleteMessages;

    /**
     * Leaves identifiers null and both flags false until the setters are called.
     */
    public ConversationBatchDeletionParams() {}

    /**
     * Must read in exactly the order writeToParcel writes: list, deleteRemotely byte,
     * deleteMessages byte.
     */
    public ConversationBatchDeletionParams(Parcel in) {
        identifiers = in.createTypedArrayList(ConversationIdentifier.CREATOR);
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        deleteRemotely = in.readByte() != 0;
        deleteMessages = in.readByte() != 0;
    }

    public static final Creator<ConversationBatchDeletionParams> CREATOR =
            new Creator<ConversationBatchDeletionParams>() {
                @Override
                public ConversationBatchDeletionParams createFromParcel(Parcel in) {
                    return new ConversationBatchDeletionParams(in);
                }

                @Override
                public ConversationBatchDeletionParams[] newArray(int size) {
                    return new ConversationBatchDeletionParams[size];
                }
            };

    public List<ConversationIdentifier> getIdentifiers() {
        return identifiers;
    }

    public boolean isDeleteMessages() {
        return deleteMessages;
    }

    public boolean isDeleteRemotely() {
        return deleteRemotely;
    }

    public void setDeleteMessages(boolean deleteMessages) {
        this.deleteMessages = deleteMessages;
    }

    public void setDeleteRemotely(boolean deleteRemotely) {
        this.deleteRemotely = deleteRemotely;
    }

    public void setIdentifiers(List<ConversationIdentifier> identifiers) {
        this.identifiers = identifiers;
    }

    @Override
    public String toString() {
        return "ConversationBatchDeletionParams{"
                + "identifiers="
                + identifiers
                + ", deleteRemotely="
                + deleteRemotely
                + ", deleteMessages="
                + deleteMessages
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null identifier list round-trips as null, because createTypedArrayList returns null
        // for the marker writeTypedList writes.
        dest.writeTypedList(identifiers);
        // Booleans travel as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (deleteRemotely ? 1 : 0));
        dest.writeByte((byte) (deleteMessages ? 1 : 0));
    }
}
