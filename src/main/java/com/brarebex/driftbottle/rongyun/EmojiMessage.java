/*
 * Sends a custom emoji, identified by an object name string, as a RongCloud message that is stored
 * and counted toward unread. The sender calls obtain, which uses the private constructor. encode
 * writes the name, together with user info, mentions and burn settings, as JSON under the key
 * emoji_object_name, and the byte-array constructor reads the same keys back. writeToParcel and
 * the Parcel constructor, reached through CREATOR, copy the same fields in a fixed order.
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

@MessageTag(value = "RC:EmojiMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class EmojiMessage extends MessageContent {
    private static final String TAG="EmojiMessage";
    /**
     * 自定义表情消息标识
     */
    private static final String EMOJI_OBJECT = "emoji_object_name";

    /**
     * 自定义表情对象名
     */
    private String mEmojiObjectName;


    /**
     * 根据一个字符串内容，创建表情消息对象
     *
     * @param emoji 表情对象名
     */
    private EmojiMessage(String emoji) {
        this.mEmojiObjectName = emoji;
    }

    /**
     * 根据一个Parcel，创建EmojiMessage对象
     *
     * @param in Parcel对象
     */
    public EmojiMessage(Parcel in) {
        // Order mirrors writeToParcel: name, user, mentions, burn flag, burn time.
        mEmojiObjectName = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // Only 1 turns destruct on; any other int leaves it off.
        if (ParcelUtils.readIntFromParcel(in) == 1)
            setDestruct(true);
        else
            setDestruct(false);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * 构造函数
     *
     * @param data byte[]
     */
    public EmojiMessage(byte[] data) {
        // Null data yields a message with no name and no sender details.
        if (data == null) {
            DebugLogger.INSTANCE.logDebug(TAG, "data is null ");
            return;
        }
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        // Each key is optional; a malformed value ends parsing at that point and is only logged,
        // leaving later fields unset.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if(jsonObj.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }

            if (jsonObj.has(EMOJI_OBJECT)) {
                mEmojiObjectName = jsonObj.getString(EMOJI_OBJECT);
            }



        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
    }


    /**
     * 提供一个方法构造函数
     *
     * @param emojiUrl 表情对象名
     * @return EmojiMessage
     */
    public static EmojiMessage obtain(String emojiUrl) {
        // emojiUrl becomes the emoji object name unchanged.
        return new EmojiMessage(emojiUrl);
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

            if(this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            // Burn settings are always present in the output, even as false and 0.
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());

            // Null or empty names are omitted, so they decode as null.
            if (!TextUtils.isEmpty(mEmojiObjectName)) {
                jsonObj.putOpt(EMOJI_OBJECT, mEmojiObjectName);
            }
        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }


    public String getEmojiObjectName() {
        return this.mEmojiObjectName;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Changing this order breaks reading parcels back through the Parcel constructor.
        ParcelUtils.writeToParcel(parcel, mEmojiObjectName);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
        ParcelUtils.writeToParcel(parcel, this.getMentionedInfo());
        // Written as 1 or 0 to match the int check on read.
        ParcelUtils.writeToParcel(parcel, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, this.getDestructTime());
    }

    public static final Creator<EmojiMessage> CREATOR = new Creator<EmojiMessage>() {
        @Override
        public EmojiMessage createFromParcel(Parcel source) {
            return new EmojiMessage(source);
        }

        @Override
        public EmojiMessage[] newArray(int size) {
            return new EmojiMessage[size];
        }
    };
}
