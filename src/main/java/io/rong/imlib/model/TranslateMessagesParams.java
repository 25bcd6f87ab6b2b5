/*
 * Bundles a list of TranslateMessageParam entries with a force flag, false by default, and a
 * TranslateMode, MECHANICAL by default. The Parcel form is the typed list, a byte for force, then
 * the mode's int code, read back in that order.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.imlib.IRongCoreEnum;

import java.util.List;

public class TranslateMessagesParams implements Parcelable{

    /**
     * Null after the no-argument constructor. The list constructor and setList store the caller's
     * list as given, so it is shared, not copied.
     */
    private List<TranslateMessageParam> list;
    private boolean force = false;
    private IRongCoreEnum.TranslateMode mode = IRongCoreEnum.TranslateMode.MECHANICAL;

    public TranslateMessagesParams() {}

    public TranslateMessagesParams(List<TranslateMessageParam> list) {
        this.list = list;
    }

    public TranslateMessagesParams(Parcel in) {
        // createTypedArrayList rebuilds each entry through TranslateMessageParam.CREATOR. A list
        // written as null reads back as null.
        list = in.createTypedArrayList(TranslateMessageParam.CREATOR);
        force = in.readByte() != 0;
        mode = IRongCoreEnum.TranslateMode.fromValue(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeByte((byte) (force ? 1 : 0));
        // A null mode is written as MECHANICAL, so after a Parcel round trip mode reads as
        // MECHANICAL rather than null.
        dest.writeInt((mode == null ? IRongCoreEnum.TranslateMode.MECHANICAL : mode).getValue());
    }

    public static final Creator<TranslateMessagesParams> CREATOR = new Creator<TranslateMessagesParams>() {
        @Override
        public TranslateMessagesParams createFromParcel(Parcel in) {
            return new TranslateMessagesParams(in);
        }

        @Override
        public TranslateMessagesParams[] newArray(int size) {
            return new TranslateMessagesParams[size];
        }
    };

    public List<TranslateMessageParam> getList() {
        return list;
    }

    /**
     * 是否强制翻译
     */
    public boolean isForce() {
        return force;
    }

    /**
     * 翻译模式，默认使用机械翻译
     */
    public IRongCoreEnum.TranslateMode getMode() {
        return mode;
    }

    public void setList(List<TranslateMessageParam> list) {
        this.list = list;
    }

    public void setMode(IRongCoreEnum.TranslateMode mode) {
        this.mode = mode;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    @NonNull
    @Override
    public String toString() {
        return "TranslateMessagesParams{" +
                "list=" + list +
                ", force=" + force +
                ", mode=" + mode +
                '}';
    }
}
