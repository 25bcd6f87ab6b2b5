// Stand-in for RongCloud IM SDK io.rong.message.ReferenceMessage: a reply quoting an earlier message.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private String editSendText;
    private String referMsgUserId;
    /**
     * The SDK's ReferenceMessage carries the quoted message as nested message content with its
     * object name; this stub keeps only the quoted text, under referMsgText.
     */
    private String referMsgText;

    public ReferenceMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            editSendText = o.optString("content");
            referMsgUserId = o.optString("referMsgUserId");
            referMsgText = o.optString("referMsgText");
        } catch (JSONException ignored) {
        }
    }

    protected ReferenceMessage(Parcel in) {
        editSendText = ParcelUtils.readFromParcel(in);
        referMsgUserId = ParcelUtils.readFromParcel(in);
        referMsgText = ParcelUtils.readFromParcel(in);
    }

    public String getEditSendText() { return editSendText; }

    public String getReferMsgText() { return referMsgText; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("content", editSendText);
            o.put("referMsgUserId", referMsgUserId);
            o.put("referMsgText", referMsgText);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, editSendText);
        ParcelUtils.writeToParcel(dest, referMsgUserId);
        ParcelUtils.writeToParcel(dest, referMsgText);
    }

    public static final Creator<ReferenceMessage> CREATOR = new Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel in) { return new ReferenceMessage(in); }

        @Override
        public ReferenceMessage[] newArray(int size) { return new ReferenceMessage[size]; }
    };
}
