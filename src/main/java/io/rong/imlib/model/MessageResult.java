/*
 * Carries the outcome for one message: a CoreErrorCode, a messageUId and the Message. It has no
 * setters, so its values are fixed at construction. Over a Parcel all three go through ParcelUtils
 * in the order code, messageUId, message. The code is stored as its int value and turned back into
 * an enum by CoreErrorCode.valueOf on read.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.IRongCoreEnum;

public class MessageResult implements Parcelable {
    private IRongCoreEnum.CoreErrorCode code;
    private String messageUId;
    private Message message;

    public MessageResult(IRongCoreEnum.CoreErrorCode code, String messageUId, Message message) {
        this.code = code;
        this.messageUId = messageUId;
        this.message = message;
    }

    public MessageResult(Parcel in) {
        code = IRongCoreEnum.CoreErrorCode.valueOf(ParcelUtils.readIntFromParcel(in));
        messageUId = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in, Message.class);
    }

    public static final Creator<MessageResult> CREATOR = new Creator<MessageResult>() {
        @Override
        public MessageResult createFromParcel(Parcel in) {
            return new MessageResult(in);
        }

        @Override
        public MessageResult[] newArray(int size) {
            return new MessageResult[size];
        }
    };

    public IRongCoreEnum.CoreErrorCode getCode() {
        return code;
    }

    public Message getMessage() {
        return message;
    }

    public String getMessageUId() {
        return messageUId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code is dereferenced here for getValue, so it has to be set before the object is
        // parcelled. It travels as a boxed Integer.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(code.getValue()));
        ParcelUtils.writeToParcel(dest, messageUId);
        ParcelUtils.writeToParcel(dest, getMessage());
    }
}
