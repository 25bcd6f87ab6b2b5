/*
 * Holds a speech-to-text conversion status, the resulting text and a visibility flag. The
 * no-argument constructor keeps the field defaults: NOT_CONVERTED, empty text and not visible.
 * Over a Parcel it writes the status as an int code, then the text, then the flag as a byte. The
 * Parcel constructor reads in that order and turns the code back into a status with fromValue.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SpeechToTextInfo implements Parcelable {

    /**
     * 语音转文本的状态
     */
    public enum SpeechToTextStatus {

        NOT_CONVERTED(0),
        CONVERTING(1),
        SUCCESS(2),
        FAILED(3);

        SpeechToTextStatus(int value) {
            this.value = value;
        }

        private final int value;

        /**
         * Any int without a matching constant, such as 9, maps to NOT_CONVERTED, so an unknown
         * code never fails to read.
         */
        public static SpeechToTextStatus fromValue(int value) {
            for (SpeechToTextStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }

            return NOT_CONVERTED;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * These initial values hold only with the no-argument constructor. The three-argument
     * constructor overwrites all of them, even with null.
     */
    private SpeechToTextStatus status = SpeechToTextStatus.NOT_CONVERTED;
    private String text = "";
    private boolean isVisible;

    public SpeechToTextInfo() {
    }

    public SpeechToTextInfo(SpeechToTextStatus status, String text, boolean visible) {
        this.status = status;
        this.text = text;
        this.isVisible = visible;
    }

    public SpeechToTextInfo(Parcel in) {
        status = SpeechToTextStatus.fromValue(in.readInt());
        text = in.readString();
        isVisible = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null status is written as NOT_CONVERTED's code 0, so it reads back as NOT_CONVERTED
        // rather than null.
        dest.writeInt((status == null ? SpeechToTextStatus.NOT_CONVERTED : status).getValue());
        dest.writeString(text);
        dest.writeByte((byte) (isVisible ? 1 : 0));
    }

    public static final Creator<SpeechToTextInfo> CREATOR = new Creator<SpeechToTextInfo>() {
        @Override
        public SpeechToTextInfo createFromParcel(Parcel in) {
            return new SpeechToTextInfo(in);
        }

        @Override
        public SpeechToTextInfo[] newArray(int size) {
            return new SpeechToTextInfo[size];
        }
    };

    public SpeechToTextStatus getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setStatus(SpeechToTextStatus status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @NonNull
    @Override
    public String toString() {
        return "SoundToTextInfo{" +
                "status=" + status +
                ", text='" + text + '\'' +
                ", visible=" + isVisible +
                '}';
    }
}
