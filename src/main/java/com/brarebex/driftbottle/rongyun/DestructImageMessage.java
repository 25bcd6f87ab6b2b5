/*
 * Carries an image meant to be destroyed after reading, as a RongCloud media message that
 * registers DestructImageMessageHandler as its message handler. Beyond the base media paths, it
 * holds a thumbnail URI, a base64 thumbnail string, a full-image flag and an upload-exp flag. The
 * obtain factories route through private constructors that set the thumbnail to the local URI.
 * encode turns the state into JSON and the byte-array constructor reads it back, while
 * writeToParcel pairs with the Parcel constructor through CREATOR.
 */
package com.brarebex.driftbottle.rongyun;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import handler.DestructImageMessageHandler;

import app.utils.DebugLogger;

@MessageTag(value = "RC:DestructImageMessage",
        flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED,
        messageHandler = DestructImageMessageHandler.class)
public class DestructImageMessage extends MediaMessageContent {
    /**
     * Sent under isFull; on decode it is read from isFull or, failing that, from full.
     */
    private boolean mIsFull;
    /**
     * Set only by setUpLoadExp or by an exp key being present in decoded JSON.
     */
    private boolean mUpLoadExp = false;
    private Uri mThumUri;
    /**
     * Thumbnail content sent under the content key; encode clears it after each call.
     */
    private String mBase64;

    /**
     * Uses the same URI for thumbnail and local image, with the full flag off.
     */
    private DestructImageMessage(Uri localUri) {
        this(localUri, localUri);
    }

    public static DestructImageMessage obtain(Uri localUri) {
        return new DestructImageMessage(localUri);
    }

    private DestructImageMessage(Uri thumbUri, Uri localUri) {
        this(thumbUri, localUri, false);
    }

    public static DestructImageMessage obtain(Uri localUri, boolean isFull) {
        return new DestructImageMessage(localUri, isFull);
    }

    /**
     * Every obtain path ends here, after the shorter constructors fill in the missing thumbnail or
     * flag.
     */
    private DestructImageMessage(Uri thumbUri, Uri localUri, boolean isFull) {
        mThumUri = thumbUri;
        setLocalPath(localUri);
        mIsFull = isFull;
    }

    private DestructImageMessage(Uri localUri, boolean isFull) {
        this(localUri, localUri, isFull);
    }

    /**
     * Read order must match writeToParcel: extra, local path, media URL, thumbnail, user, full,
     * burn flag, burn time, name.
     */
    public DestructImageMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        mThumUri = ParcelUtils.readFromParcel(in, Uri.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

        // Both the full flag and the burn flag travel as ints, where only 1 means true.
        mIsFull = ParcelUtils.readIntFromParcel(in) == 1;

        if (ParcelUtils.readIntFromParcel(in) == 1)
            setDestruct(true);
        else
            setDestruct(false);

        setDestructTime(ParcelUtils.readLongFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
    }

    /**
     * 构造函数。
     *
     * @param data 消息的 JSON 字节数据
     */
    public DestructImageMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }

            // An empty imageUri is skipped, so the remote URI stays unset instead of becoming an
            // empty Uri.
            if (jsonObj.has("imageUri")) {
                String imageUri = jsonObj.optString("imageUri");
                if (!TextUtils.isEmpty(imageUri)) {
                    setRemoteUri(Uri.parse(imageUri));
                }
            }

            // Unlike imageUri, localPath is parsed even when empty.
            if (jsonObj.has("localPath")) {
                setLocalPath(Uri.parse(jsonObj.optString("localPath")));
            }

            if (jsonObj.has("content")) {
                setBase64(jsonObj.optString("content"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            // Only the presence of exp counts; its value, even false, is ignored.
            if (jsonObj.has("exp")) {
                setUpLoadExp(true);
            }

            // isFull takes precedence, and full is read only when isFull is absent.
            if (jsonObj.has("isFull")) {
                setIsFull(jsonObj.optBoolean("isFull"));
            } else if (jsonObj.has("full")) {
                setIsFull(jsonObj.optBoolean("full"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug("JSONException", e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // The thumbnail URI is not part of the JSON, so a message decoded from these bytes has a
        // null thumbnail.
        JSONObject json = new JSONObject();


        try {
            if (getName() != null) {
                json.put("name", getName());
            }

            // With no base64 the content key is omitted and only an info line is logged.
            if (!TextUtils.isEmpty(mBase64)) {
                json.put("content", mBase64);
            } else {
                DebugLogger.INSTANCE.logInfo("ImageMessage", "The thumbnail is empty. Check the address where the image message was constructed.");
            }

            if (getMediaUrl() != null) {
                json.put("imageUri", getMediaUrl().toString());
            }

            if (getLocalUri() != null) {
                json.put("localPath", getLocalUri().toString());
            }

            if (mUpLoadExp) {
                json.put("exp", true);
            }

            // Always written, so decoding takes the isFull branch rather than the full fallback.
            json.put("isFull", mIsFull);
            if (!TextUtils.isEmpty(getExtra())) {
                json.put("extra", getExtra());
            }

            if (this.getJSONUserInfo() != null) {
                json.putOpt("user", this.getJSONUserInfo());
            }
            json.put("isBurnAfterRead", this.isDestruct());
            json.put("burnDuration", this.getDestructTime());
        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug("JSONException", e.getMessage());
        }

        // Base64 is dropped after every encode, so a second encode sends no content and getBase64
        // returns null afterwards.
        mBase64 = null;

        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getBase64() {
        return mBase64;
    }

    /**
     * Alias over the base class local path, which the constructors and JSON decoding set.
     */
    public Uri getLocalUri() {
        return getLocalPath();
    }

    /**
     * Alias over the base class media URL, which decoding sets from imageUri.
     */
    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public Uri getThumUri() {
        return mThumUri;
    }

    public boolean isFull() {
        return mIsFull;
    }

    public boolean isUpLoadExp() {
        return mUpLoadExp;
    }

    public void setBase64(String base64) {
        this.mBase64 = base64;
    }

    public void setIsFull(boolean isFull) {
        this.mIsFull = isFull;
    }

    public void setLocalUri(Uri localUri) {
        setLocalPath(localUri);
    }

    public void setRemoteUri(Uri remoteUri) {
        setMediaUrl(remoteUri);
    }

    public void setThumUri(Uri thumUri) {
        this.mThumUri = thumUri;
    }

    public void setUpLoadExp(boolean upLoadExp) {
        this.mUpLoadExp = upLoadExp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base64 and the upload-exp flag are not written, so a copy rebuilt from the parcel has
        // null content and exp false.
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, mThumUri);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, mIsFull ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getDestructTime());
        ParcelUtils.writeToParcel(dest, this.getName());
    }

    public static final Creator<DestructImageMessage> CREATOR = new Creator<DestructImageMessage>() {
        @Override
        public DestructImageMessage createFromParcel(Parcel source) {
            return new DestructImageMessage(source);
        }

        @Override
        public DestructImageMessage[] newArray(int size) {
            return new DestructImageMessage[size];
        }
    };
}
