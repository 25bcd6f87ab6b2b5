/*
 * Pairs a ConversationIdentifier with a messageUId, so one message is named within its
 * conversation, and carries the pair through an Android Parcel. The conversation part goes through
 * ParcelUtils, and the read side passes the ConversationIdentifier class. The messageUId follows
 * as a plain string. CREATOR builds instances from the Parcel constructor, which must read in the
 * same order writeToParcel writes.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;

public class MessageIdentifier implements Parcelable {
    private ConversationIdentifier identifier;
    private String messageUId;

    public MessageIdentifier() {}

    public MessageIdentifier(ConversationIdentifier identifier, String messageUId) {
        this.identifier = identifier;
        this.messageUId = messageUId;
    }

    public MessageIdentifier(Parcel in) {
        // The conversation part is read first because writeToParcel writes it before messageUId.
        // The class argument tells ParcelUtils which type to rebuild.
        identifier = ParcelUtils.readFromParcel(in, ConversationIdentifier.class);
        messageUId = in.readString();
    }

    public static final Creator<MessageIdentifier> CREATOR = new Creator<MessageIdentifier>() {
        @Override
        public MessageIdentifier createFromParcel(Parcel in) {
            return new MessageIdentifier(in);
        }

        @Override
        public MessageIdentifier[] newArray(int size) {
            return new MessageIdentifier[size];
        }
    };

    public ConversationIdentifier getIdentifier() {
        return identifier;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setIdentifier(ConversationIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    @NonNull
    @Override
    public String toString() {
        return "MessageIdentifier{" +
                "identifier=" + identifier +
                ", messageUId='" + messageUId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, identifier);
        dest.writeString(messageUId);
    }
}
