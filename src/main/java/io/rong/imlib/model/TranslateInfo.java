/*
 * Holds translation state: the target language, the translated text and a TranslateStatus. All
 * three are null after the no-argument constructor and are filled through setters. The Parcel form
 * is target language, translated text, then the status as an int code. They are read back in that
 * order, and fromValue turns the code back into a status.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TranslateInfo implements Parcelable {

    public enum TranslateStatus {
        NONE(0),
        TRANSLATING(1),
        SUCCESS(2),
        FAILED(3);

        TranslateStatus(int value) {
            this.value = value;
        }

        private final int value;

        /**
         * Codes without a match, such as 7, map to NONE.
         */
        public static TranslateStatus fromValue(int value) {
            for (TranslateStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }

            return NONE;
        }

        public int getValue() {
            return value;
        }
    }

    private String targetLanguage;
    private String translatedText;
    /**
     * Starts as null, so getStatus can return null on a fresh object. After a Parcel round trip it
     * reads as NONE instead.
     */
    private TranslateStatus status;

    public TranslateInfo() {
    }

    public TranslateInfo(Parcel in) {
        targetLanguage = in.readString();
        translatedText = in.readString();
        status = TranslateStatus.fromValue(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetLanguage);
        dest.writeString(translatedText);
        // Substituting NONE avoids calling getValue on null. The reader then gets NONE, code 0.
        dest.writeInt((status == null ? TranslateStatus.NONE : status).getValue());
    }

    public static final Creator<TranslateInfo> CREATOR = new Creator<TranslateInfo>() {
        @Override
        public TranslateInfo createFromParcel(Parcel in) {
            return new TranslateInfo(in);
        }

        @Override
        public TranslateInfo[] newArray(int size) {
            return new TranslateInfo[size];
        }
    };

    public TranslateStatus getStatus() {
        return status;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setStatus(TranslateStatus status) {
        this.status = status;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    @NonNull
    @Override
    public String toString() {
        return "TranslateInfo{" +
                "language='" + targetLanguage + '\'' +
                ", translatedText='" + translatedText + '\'' +
                ", status=" + status +
                '}';
    }
}
