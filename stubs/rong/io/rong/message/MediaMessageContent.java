// Stand-in for RongCloud IM SDK io.rong.message.MediaMessageContent: a message body with a local file and a remote URL.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;

    public Uri getLocalPath() { return localPath; }

    public void setLocalPath(Uri localPath) { this.localPath = localPath; }

    public Uri getMediaUrl() { return mediaUrl; }

    public void setMediaUrl(Uri mediaUrl) { this.mediaUrl = mediaUrl; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    protected void putMedia(org.json.JSONObject o) throws org.json.JSONException {
        if (localPath != null) o.put("localPath", localPath.toString());
        // The remote URL goes under remoteUrl for every subclass here, while the SDK's
        // ImageMessage uses imageUri for it.
        if (mediaUrl != null) o.put("remoteUrl", mediaUrl.toString());
        if (name != null) o.put("name", name);
        if (getExtra() != null) o.put("extra", getExtra());
        if (getJSONUserInfo() != null) o.put("user", getJSONUserInfo());
    }

    protected void readMedia(org.json.JSONObject o) {
        if (o.has("localPath")) localPath = Uri.parse(o.optString("localPath"));
        if (o.has("remoteUrl")) mediaUrl = Uri.parse(o.optString("remoteUrl"));
        if (o.has("name")) name = o.optString("name");
        if (o.has("extra")) setExtra(o.optString("extra"));
        org.json.JSONObject user = o.optJSONObject("user");
        if (user != null) setUserInfo(parseJsonToUserInfo(user));
    }

    /** The media fields in parcel order, shared by the media message types. */
    protected void readMediaParcel(Parcel in) {
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        setName(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    protected void writeMediaParcel(Parcel dest) {
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() { return 0; }
}
