/*
 * Describes one message to translate by its messageUId. The source language defaults to "auto",
 * and the target language is null until set. messageUId is final and exposed through
 * getIdentifier, which subclasses cannot override. The Parcel order is messageUId, source, target,
 * and the reader matches it.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TranslateMessageParam implements Parcelable {

    private final String messageUId;
    /**
     * The "auto" default holds only with the public constructor. The Parcel constructor replaces
     * it with whatever was written, including null.
     */
    private String sourceLanguage = "auto";
    private String targetLanguage;

    public TranslateMessageParam(@NonNull String messageUId) {
        this.messageUId = messageUId;
    }

    /**
     * Besides the public constructor, this is the only place the final messageUId is assigned.
     */
    public TranslateMessageParam(Parcel in) {
        messageUId = in.readString();
        sourceLanguage = in.readString();
        targetLanguage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageUId);
        dest.writeString(sourceLanguage);
        dest.writeString(targetLanguage);
    }

    public static final Creator<TranslateMessageParam> CREATOR = new Creator<TranslateMessageParam>() {
        @Override
        public TranslateMessageParam createFromParcel(Parcel in) {
            return new TranslateMessageParam(in);
        }

        @Override
        public TranslateMessageParam[] newArray(int size) {
            return new TranslateMessageParam[size];
        }
    };

    /**
     * Returns messageUId itself, so two params for the same message share an identifier.
     */
    public final String getIdentifier() {
        return messageUId;
    }

    /**
     * 源语言
     */
    public String getSourceLanguage() {
        return sourceLanguage;
    }

    /**
     * 目标语言
     */
    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    @NonNull
    @Override
    public String toString() {
        return "TranslateMessageParam{" +
                "messageUId='" + messageUId + '\'' +
                ", sourceLanguage='" + sourceLanguage + '\'' +
                ", targetLanguage='" + targetLanguage + '\'' +
                '}';
    }
}
