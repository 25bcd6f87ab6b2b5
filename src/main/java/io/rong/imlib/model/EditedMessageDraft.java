/*
 * Holds a messageUId and the draft content for it, and carries the pair across an Android Parcel.
 * writeToParcel writes messageUId and then content, and the Parcel constructor reads them back in
 * that order through CREATOR. Change the two sides together.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class EditedMessageDraft implements Parcelable {
    private String messageUId;
    private String content;

    public EditedMessageDraft() {}

    public EditedMessageDraft(String messageUId, String content) {
        this.messageUId = messageUId;
        this.content = content;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Both are strings, so swapping the
     * two reads would silently exchange messageUId and content without any error.
     */
    public EditedMessageDraft(Parcel in) {
        messageUId = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(messageUId);
        dest.writeString(content);
    }

    public static final Creator<EditedMessageDraft> CREATOR = new Creator<EditedMessageDraft>() {
        @Override
        public EditedMessageDraft createFromParcel(Parcel in) {
            return new EditedMessageDraft(in);
        }

        @Override
        public EditedMessageDraft[] newArray(int size) {
            return new EditedMessageDraft[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    @NonNull
    @Override
    public String toString() {
        return "EditedMessageDraft{" +
                "messageUId='" + messageUId + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
