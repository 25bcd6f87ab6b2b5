// Stand-in for RongCloud IM SDK io.rong.message.GIFMessage: an animated GIF message.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {

    public static GIFMessage obtain(Uri localUri) {
        GIFMessage m = new GIFMessage(new byte[]{'{', '}'});
        m.setLocalPath(localUri);
        return m;
    }

    public GIFMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMedia(o);
        } catch (JSONException ignored) {
        }
    }

    protected GIFMessage(Parcel in) {
        readMediaParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            putMedia(o);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMediaParcel(dest);
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel in) { return new GIFMessage(in); }

        @Override
        public GIFMessage[] newArray(int size) { return new GIFMessage[size]; }
    };
}
