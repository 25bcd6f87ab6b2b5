/*
 * Custom IM message carrying one greeting string next to the shared user, mention and
 * burn-after-read fields. encode writes the text as UTF-8 JSON under greet_content, and the byte[]
 * constructor reads it back. writeToParcel and the Parcel constructor move the same state in one
 * fixed order, and getGreetContent exposes the text.
 */
package com.brarebex.driftbottle.rongyun;

import android.os.Parcel;
import android.os.Parcelable;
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

@MessageTag(value = "RC:GreetMessage", flag = 3)
public class GreetMessage extends MessageContent {
    public static final String TAG = "GreetMessage";

    /**
     * Mirrors writeToParcel exactly: greeting text first, then user, mentions, the burn flag (1
     * means on) and the burn time. A change to one side must be made on the other.
     */
    public GreetMessage(Parcel in) {
        mGreetContent = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo((MentionedInfo) ParcelUtils.readFromParcel(in, MentionedInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(in).intValue() == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public GreetMessage(String greetContent) {
        this.mGreetContent = greetContent;
    }

    private String mGreetContent;

    private static final String GREET_CONTENT = "greet_content";

    /**
     * Missing keys leave their fields at defaults, so a payload without greet_content gives null
     * text. Parsing halts at the first JSONException, and whatever was set before it is kept. Null
     * data yields an empty message.
     */
    public GreetMessage(byte[] data) {
        if (data == null) {
            DebugLogger.INSTANCE.logDebug(TAG, "data is null ");
            return;
        }

        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            if (jsonObj.has("isBurnAfterRead"))
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            if (jsonObj.has("burnDuration"))
                setDestructTime(jsonObj.getLong("burnDuration"));

            if (jsonObj.has(GREET_CONTENT)) mGreetContent = jsonObj.getString(GREET_CONTENT);

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (getJSONUserInfo() != null)
                jsonObject.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObject.putOpt("mentionedInfo", getJsonMentionInfo());
            jsonObject.put("isBurnAfterRead", this.isDestruct());
            jsonObject.put("burnDuration", this.getDestructTime());

            // putOpt ignores a null value, so a message built with null text sends no
            // greet_content key and the receiver gets null text back.
            if (!TextUtils.isEmpty(GREET_CONTENT)) jsonObject.putOpt(GREET_CONTENT, mGreetContent);


        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<GreetMessage> CREATOR = new Parcelable.Creator<GreetMessage>() {
        public GreetMessage createFromParcel(Parcel source) {
            return new GreetMessage(source);
        }

        public GreetMessage[] newArray(int size) {
            return new GreetMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, mGreetContent);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
        ParcelUtils.writeToParcel(parcel, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, getDestructTime());
    }

    /**
     * Null when the message was built with null text or decoded from a payload lacking
     * greet_content.
     */
    public String getGreetContent() {
        return mGreetContent;
    }

    /**
     * Builds an outgoing greeting. The string is held as given, with no trimming or empty check.
     */
    public static GreetMessage obtain(String greetContent) {
        return new GreetMessage(greetContent);
    }
}
