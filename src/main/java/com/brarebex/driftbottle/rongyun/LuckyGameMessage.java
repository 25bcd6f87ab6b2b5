/*
 * Sends two numbers, a float rotation and an int position, as a custom IM message next to the
 * shared user, mention and burn-after-read fields. obtain sets both numbers, encode writes them as
 * UTF-8 JSON under lucky_rotate and lucky_pos, and the byte[] constructor reads them back.
 * writeToParcel and the Parcel constructor carry the same state in one fixed order.
 */
package com.brarebex.driftbottle.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.DebugLogger;

@MessageTag(value = "RC:LuckyGameMessage", flag = 3)
public class LuckyGameMessage extends MessageContent {
    private static final String TAG = "GameMessage";

    /**
     * Mirrors writeToParcel: rotation, position, then user, mentions, the burn flag (1 means on)
     * and the burn time. Changing the order on only one side misaligns every later read.
     */
    public LuckyGameMessage(Parcel in){
        mLuckyRotate = ParcelUtils.readFloatFromParcel(in);
        mLuckyPos = ParcelUtils.readIntFromParcel(in);

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo((MentionedInfo)ParcelUtils.readFromParcel(in, MentionedInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(in).intValue() == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public LuckyGameMessage(float luckyRotate, int luckyPos){
        this.mLuckyRotate = luckyRotate;
        this.mLuckyPos = luckyPos;
    }

    /**
     * Both values stay 0 when a decoded payload lacks their keys or decoding stops early.
     */
    private float mLuckyRotate;
    private int mLuckyPos;

    public float getLuckyRotate() {
        return mLuckyRotate;
    }

    public int getLuckyPos() {
        return mLuckyPos;
    }

    private static final String LUCKY_ROTATE = "lucky_rotate";
    private static final String LUCKY_POS = "lucky_pos";

    /**
     * The rotation is read as a double and narrowed to float, so 0.1 comes back as the nearest
     * float. The position goes through getInt, which truncates a fractional number such as 2.9 to
     * 2. A JSONException keeps any field already set and leaves the rest at their defaults.
     */
    public LuckyGameMessage(byte[] data){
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

            if (jsonObj.has(LUCKY_ROTATE)) mLuckyRotate = (float) jsonObj.getDouble(LUCKY_ROTATE);
            if (jsonObj.has(LUCKY_POS)) mLuckyPos = jsonObj.getInt(LUCKY_POS);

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

            jsonObject.putOpt(LUCKY_ROTATE, mLuckyRotate);
            jsonObject.putOpt(LUCKY_POS, mLuckyPos);

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<LuckyGameMessage> CREATOR = new Parcelable.Creator<LuckyGameMessage>() {
        public LuckyGameMessage createFromParcel(Parcel source) {
            return new LuckyGameMessage(source);
        }

        public LuckyGameMessage[] newArray(int size) {
            return new LuckyGameMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, mLuckyRotate);
        ParcelUtils.writeToParcel(parcel, mLuckyPos);

        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
        ParcelUtils.writeToParcel(parcel, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, getDestructTime());
    }

    /**
     * Builds an outgoing message from a rotation and a position, with no range check on either.
     */
    public static LuckyGameMessage obtain(float luckyRotate, int luckyPos){
        return new LuckyGameMessage(luckyRotate, luckyPos);
    }
}
