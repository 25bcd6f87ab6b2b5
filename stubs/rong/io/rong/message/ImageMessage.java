// Stand-in for RongCloud IM SDK io.rong.message.ImageMessage: an image message.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {

    public static ImageMessage obtain(Uri localUri) {
        ImageMessage m = new ImageMessage(new byte[]{'{', '}'});
        m.setLocalPath(localUri);
        return m;
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMedia(o);
        } catch (JSONException ignored) {
        }
    }

    protected ImageMessage(Parcel in) {
        readMediaParcel(in);
    }

    /**
     * Unlike the SDK's ImageMessage, no base64 thumbnail or full-image flag is read or written
     * here; only the shared media fields are.
     */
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

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) { return new ImageMessage(in); }

        @Override
        public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };
}
