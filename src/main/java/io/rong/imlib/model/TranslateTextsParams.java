/*
 * Carries a list of texts to translate and a translation mode through an Android Parcel.
 * writeToParcel writes the typed list and then the mode's int value, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.IRongCoreEnum;

import java.util.List;

public class TranslateTextsParams implements Parcelable {

    /** 待翻译文本列表 */
    private List<TranslateTextParam> list;

    /** 翻译模式 */
    private IRongCoreEnum.TranslateMode mode = IRongCoreEnum.TranslateMode.MECHANICAL;

    public TranslateTextsParams() {}

    public TranslateTextsParams(List<TranslateTextParam> list) {
        this.list = list;
    }

    public TranslateTextsParams(Parcel in) {
        list = in.createTypedArrayList(TranslateTextParam.CREATOR);
        mode = IRongCoreEnum.TranslateMode.fromValue(in.readInt());
    }

    public static final Creator<TranslateTextsParams> CREATOR =
            new Creator<TranslateTextsParams>() {
                @Override
                public TranslateTextsParams createFromParcel(Parcel in) {
                    return new TranslateTextsParams(in);
                }

                @Override
                public TranslateTextsParams[] newArray(int size) {
                    return new TranslateTextsParams[size];
                }
            };

    public List<TranslateTextParam> getList() {
        return list;
    }

    public IRongCoreEnum.TranslateMode getMode() {
        return mode;
    }

    public void setList(List<TranslateTextParam> list) {
        this.list = list;
    }

    public void setMode(IRongCoreEnum.TranslateMode mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TranslateTextsParams{" + "list=" + list + ", mode=" + mode + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList reads back as null, not as
        // an empty list.
        dest.writeTypedList(list);
        // A null mode is sent as MECHANICAL's value, so the reader always gets an int to map,
        // never a missing one.
        dest.writeInt((mode == null ? IRongCoreEnum.TranslateMode.MECHANICAL : mode).getValue());
    }
}
