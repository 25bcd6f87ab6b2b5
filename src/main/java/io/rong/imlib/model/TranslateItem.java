/*
 * Reports the result for one item: an identifier string, a TranslateResultType of MESSAGE or
 * CUSTOM_TEXT, a CoreErrorCode and the nested TranslateInfo. The Parcel layout is identifier, type
 * code, error code, then the TranslateInfo through writeParcelable. The Parcel constructor reads
 * in that order. All fields are null after the no-argument constructor until setters fill them.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.imlib.IRongCoreEnum;

public class TranslateItem implements Parcelable {

    public enum TranslateResultType {
        MESSAGE(0),
        CUSTOM_TEXT(1);

        TranslateResultType(int value) {
            this.value = value;
        }

        private final int value;

        /**
         * Unknown codes, such as 5, map to MESSAGE.
         */
        public static TranslateResultType fromValue(int value) {
            for (TranslateResultType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }

            return MESSAGE;
        }

        public int getValue() {
            return value;
        }
    }

    private String identifier;
    private TranslateResultType from;
    private IRongCoreEnum.CoreErrorCode code;
    private TranslateInfo translateInfo;

    public TranslateItem() {
    }

    public TranslateItem(Parcel in) {
        identifier = in.readString();
        from = TranslateResultType.fromValue(in.readInt());
        code = IRongCoreEnum.CoreErrorCode.valueOf(in.readInt());
        // The TranslateInfo class loader lets the nested object be rebuilt after writeParcelable.
        // A null written there reads back as null.
        translateInfo = in.readParcelable(TranslateInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        // A null from is written as MESSAGE (0) and a null code as SUCCESS. A fresh TranslateItem
        // with nothing set therefore reads back with those values instead of nulls.
        dest.writeInt((from == null ? TranslateResultType.MESSAGE : from).getValue());
        dest.writeInt((code == null ? IRongCoreEnum.CoreErrorCode.SUCCESS : code).getValue());
        dest.writeParcelable(translateInfo, flags);
    }

    public static final Creator<TranslateItem> CREATOR = new Creator<TranslateItem>() {
        @Override
        public TranslateItem createFromParcel(Parcel in) {
            return new TranslateItem(in);
        }

        @Override
        public TranslateItem[] newArray(int size) {
            return new TranslateItem[size];
        }
    };

    public IRongCoreEnum.CoreErrorCode getCode() {
        return code;
    }

    public TranslateResultType getFrom() {
        return from;
    }

    public String getIdentifier() {
        return identifier;
    }

    public TranslateInfo getTranslateInfo() {
        return translateInfo;
    }

    public void setCode(IRongCoreEnum.CoreErrorCode code) {
        this.code = code;
    }

    public void setFrom(TranslateResultType from) {
        this.from = from;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setTranslateInfo(TranslateInfo translateInfo) {
        this.translateInfo = translateInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "TranslateItem{" +
                "identifier='" + identifier + '\'' +
                ", from=" + from +
                ", code=" + code +
                ", translateInfo=" + translateInfo +
                '}';
    }
}
