/*
 * Carries a drift-bottle text and picture string as a RongCloud custom message, tagged so it is
 * stored and counted toward unread. An instance is built three ways: obtain or the two-string
 * constructor on the sending side, the byte-array constructor from the JSON that encode produces,
 * and the Parcel constructor from what writeToParcel wrote, reached through CREATOR. Besides its
 * own two strings, each form carries the sender's user info, mentions and the burn-after-read flag
 * and duration held by the base class.
 */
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
 * 漂流瓶消息类
 */
@MessageTag(value = "RC:BottleMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class BottleMessage extends MessageContent {
    /**
     * Log tag for the decode and encode error messages.
     */
    public static final String TAG = "BottleMessage";
    /**
     * 漂流瓶消息字段名
     */
    private static final String BOTTLE_CONTENT = "bottle_content";
    private static final String BOTTLE_PIC = "bottle_pic";


    /**
     * 漂流瓶文字内容
     */
    private String mBottleMessage;


    /**
     * 漂流瓶图片
     */
    private String mBottlePic;


    /**
     * 根据文字内容和图片，创建漂流瓶消息对象
     *
     * @param bottle_content 字符串内容
     */
    public BottleMessage(String bottle_content, String bottle_pic) {
        mBottleMessage = bottle_content;
        mBottlePic = bottle_pic;
    }

    /**
     * 根据一个Parcel，创建BottleMessage对象
     *
     * @param in Parcel对象
     */
    public BottleMessage(Parcel in) {
        // Field order must mirror writeToParcel: text, picture, user, mentions, burn flag, burn
        // time.
        mBottleMessage = ParcelUtils.readFromParcel(in);
        mBottlePic = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // The flag travels as an int; only 1 turns destruct on, and any other value leaves it off.
        if (ParcelUtils.readIntFromParcel(in) == 1) {
            setDestruct(true);
        } else {
            setDestruct(false);
        }
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * 构造函数
     *
     * @param data byte[]
     */
    public BottleMessage(byte[] data) {
        // Null input leaves every field at its default; the message is still created, with null
        // text and picture.
        if (data == null) {
            DebugLogger.INSTANCE.logDebug(TAG,"data is null ");
            return;
        }
        // Decoded as UTF-8 to match the bytes encode produces.
        String jsonStr = new String(data,StandardCharsets.UTF_8);
        // Every key is optional, and a missing one leaves its field unset; a malformed value stops
        // parsing at that key, keeps what was already set, and is only logged.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("isBurnAfterRead"))
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            if (jsonObj.has("burnDuration"))
                setDestructTime(jsonObj.getLong("burnDuration"));

            if (jsonObj.has(BOTTLE_CONTENT)) {
                mBottleMessage = jsonObj.getString(BOTTLE_CONTENT);
            }

            if (jsonObj.has(BOTTLE_PIC)) {
                mBottlePic = jsonObj.getString(BOTTLE_PIC);
            }

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG,"JSONException " + e.getMessage());
        }
    }


    /**
     * 提供一个方法构造函数
     *
     * @param possContent 漂流瓶文字内容
     * @return BottleMessage
     */
    public static BottleMessage obtain(String possContent, String bottle_pic) {
        return new BottleMessage(possContent, bottle_pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将消息属性封装成Json串
     *
     * @return byte[]
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            // The burn fields are always written, even as false and 0, so a decoder always finds
            // them.
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());

            // Null or empty text is left out, so an empty string sent here arrives as null after
            // decoding.
            if (!TextUtils.isEmpty(mBottleMessage)) {
                jsonObj.putOpt(BOTTLE_CONTENT, mBottleMessage);
            }

            if (!TextUtils.isEmpty(mBottlePic)) {
                jsonObj.putOpt(BOTTLE_PIC, mBottlePic);
            }

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG,"JSONException " + e.getMessage());
        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }


    public String getBottleMessage() {
        return this.mBottleMessage;
    }

    public String getBottlePic() {
        return this.mBottlePic;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the contract with the Parcel constructor; a new field must go at the same
        // position in both.
        ParcelUtils.writeToParcel(parcel, mBottleMessage);
        ParcelUtils.writeToParcel(parcel, mBottlePic);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
        ParcelUtils.writeToParcel(parcel, this.getMentionedInfo());
        // Booleans are written as 1 or 0 to match the int check on read.
        ParcelUtils.writeToParcel(parcel, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, this.getDestructTime());
    }

    public static final Creator<BottleMessage> CREATOR = new Creator<BottleMessage>() {
        @Override
        public BottleMessage createFromParcel(Parcel source) {
            return new BottleMessage(source);
        }

        @Override
        public BottleMessage[] newArray(int size) {
            return new BottleMessage[size];
        }
    };
}
