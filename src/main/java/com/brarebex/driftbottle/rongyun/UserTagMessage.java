package com.brarebex.driftbottle.rongyun;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.DebugLogger;

/**
 * 用户标签消息: a tag the sender gave the receiver. Wire type "RC:UserTagMessage"; persisted and
 * counted as unread.
 */
@MessageTag(value = "RC:UserTagMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class UserTagMessage extends MessageContent {
    private static final String TAG = "UserTagMessage";
    private static final String TAG_NAME = "tag_name";

    private String mTagName;

    /**
     * Private so new messages are made through obtain.
     */
    private UserTagMessage(String tagName) {
        this.mTagName = tagName;
    }

    public static UserTagMessage obtain(String tagName) {
        return new UserTagMessage(tagName);
    }

    /**
     * Reads in the order writeToParcel writes: tag, user, mention, then burn flag as 1 or 0, then
     * burn time.
     */
    public UserTagMessage(Parcel in) {
        mTagName = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Decodes what encode produces. Keys that are absent leave their defaults, and null data
     * leaves every field unset. On malformed JSON the fields set before the error stay set.
     */
    public UserTagMessage(byte[] data) {
        if (data == null) {
            DebugLogger.INSTANCE.logDebug(TAG, "data is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObj.has("user")) setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo")) setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            if (jsonObj.has("isBurnAfterRead")) setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            if (jsonObj.has("burnDuration")) setDestructTime(jsonObj.getLong("burnDuration"));
            // Without this key mTagName stays null, so getTagName can return null.
            if (jsonObj.has(TAG_NAME)) mTagName = jsonObj.getString(TAG_NAME);
        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // User and mention info are written only when present. The burn flag and duration are
            // always written.
            if (getJSONUserInfo() != null) jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null) jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
            // An empty or null tag is left out, so the receiving side decodes it as null rather
            // than "".
            if (!TextUtils.isEmpty(mTagName)) jsonObj.put(TAG_NAME, mTagName);
        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
        // UTF-8 on both sides matches the byte[] constructor.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getTagName() {
        return mTagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, mTagName);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
        // The boolean goes out as 1 or 0 because the Parcel constructor reads it back with
        // readIntFromParcel() == 1.
        ParcelUtils.writeToParcel(parcel, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, getDestructTime());
    }

    /**
     * The Parcelable framework requires this static CREATOR to rebuild the message from a Parcel.
     */
    public static final Creator<UserTagMessage> CREATOR = new Creator<UserTagMessage>() {
        @Override
        public UserTagMessage createFromParcel(Parcel source) {
            return new UserTagMessage(source);
        }

        @Override
        public UserTagMessage[] newArray(int size) {
            return new UserTagMessage[size];
        }
    };
}
