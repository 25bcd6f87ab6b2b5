// Stand-in for RongCloud IM SDK io.rong.message.HQVoiceMessage: a high-quality voice message (file + duration in seconds).
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;
    public int getDuration() { return duration; }

    public HQVoiceMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMedia(o);
            duration = o.optInt("duration");
        } catch (JSONException ignored) {
        }
    }

    protected HQVoiceMessage(Parcel in) {
        readMediaParcel(in);
        duration = in.readInt();
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            putMedia(o);
            o.put("duration", duration);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMediaParcel(dest);
        dest.writeInt(duration);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel in) { return new HQVoiceMessage(in); }

        @Override
        public HQVoiceMessage[] newArray(int size) { return new HQVoiceMessage[size]; }
    };
}
