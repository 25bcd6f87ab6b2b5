/*
 * Describes free text to translate, with a source language defaulting to "auto" and an optional
 * target language. Unlike TranslateMessageParam, it stores no identifier: getIdentifier derives
 * one from the text through MD5.encrypt on each call. The Parcel order is text, source, target,
 * read back in the same order. The identifier itself is not parcelled and is rebuilt from the
 * text.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.imlib.MD5;

public class TranslateTextParam implements Parcelable {

    private String text;
    /**
     * The three-argument and Parcel constructors overwrite this default, so null can replace
     * "auto".
     */
    private String sourceLanguage = "auto";
    private String targetLanguage;

    public TranslateTextParam() {
    }

    public TranslateTextParam(String text) {
        this.text = text;
    }

    public TranslateTextParam(String text, String sourceLanguage, String targetLanguage) {
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public TranslateTextParam(Parcel in) {
        text = in.readString();
        sourceLanguage = in.readString();
        targetLanguage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(sourceLanguage);
        dest.writeString(targetLanguage);
    }

    public static final Creator<TranslateTextParam> CREATOR = new Creator<TranslateTextParam>() {
        @Override
        public TranslateTextParam createFromParcel(Parcel in) {
            return new TranslateTextParam(in);
        }

        @Override
        public TranslateTextParam[] newArray(int size) {
            return new TranslateTextParam[size];
        }
    };

    /**
     * Computed from the current text on every call, so setText changes the result. A null text
     * gives an empty string without calling MD5.encrypt.
     */
    public final String getIdentifier() {
        return text != null ? MD5.encrypt(text) : "";
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getText() {
        return text;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setText(String text) {
        this.text = text;
    }

    @NonNull
    @Override
    public String toString() {
        return "TranslateTextParam{" +
                "text='" + text + '\'' +
                ", sourceLanguage='" + sourceLanguage + '\'' +
                ", targetLanguage='" + targetLanguage + '\'' +
                '}';
    }
}
