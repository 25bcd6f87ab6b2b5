/*
 * Names one conversation and a list of message unique IDs whose referenced message content should
 * be refreshed. Both values pass through a Parcel via ParcelUtils: writeToParcel writes the
 * identifier and then the ID list, and the Parcel constructor reads them in the same order, so the
 * two must change together.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.ConversationIdentifier;

import java.util.List;

/**
 * 刷新引用消息内容所需的参数实体类。
 */
public class RefreshReferenceMessageParams implements Parcelable {

    /** 会话标识。 */
    private ConversationIdentifier conversationIdentifier;

    /** 消息唯一 ID。 */
    private List<String> messageUIds;

    /**
     * Apart from the Parcel constructor, this is the only way to build the object, so both values
     * are supplied up front; the setters can replace them later.
     */
    public RefreshReferenceMessageParams(
            ConversationIdentifier conversationIdentifier, List<String> messageUIds) {
        this.conversationIdentifier = conversationIdentifier;
        this.messageUIds = messageUIds;
    }

    public RefreshReferenceMessageParams(Parcel in) {
        // The identifier is read first because writeToParcel writes it first.
        conversationIdentifier =
                io.rong.common.ParcelUtils.readFromParcel(in, ConversationIdentifier.class);
        // The list is read as strings, matching writeListToParcel on the sending side.
        messageUIds = io.rong.common.ParcelUtils.readListFromParcel(in, String.class);
    }

    public static final Creator<RefreshReferenceMessageParams> CREATOR =
            new Creator<RefreshReferenceMessageParams>() {
                @Override
                public RefreshReferenceMessageParams createFromParcel(Parcel in) {
                    return new RefreshReferenceMessageParams(in);
                }

                @Override
                public RefreshReferenceMessageParams[] newArray(int size) {
                    return new RefreshReferenceMessageParams[size];
                }
            };

    public ConversationIdentifier getConversationIdentifier() {
        return conversationIdentifier;
    }

    public List<String> getMessageUIds() {
        return messageUIds;
    }

    public void setConversationIdentifier(ConversationIdentifier conversationIdentifier) {
        this.conversationIdentifier = conversationIdentifier;
    }

    public void setMessageUIds(List<String> messageUIds) {
        this.messageUIds = messageUIds;
    }

    @Override
    public String toString() {
        return "RefreshReferenceMessageParams{"
                + "conversationIdentifier="
                + conversationIdentifier
                + ", messageUIds="
                + messageUIds
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here fixes the read order in the Parcel constructor.
        io.rong.common.ParcelUtils.writeToParcel(dest, conversationIdentifier);
        io.rong.common.ParcelUtils.writeListToParcel(dest, messageUIds);
    }
}
