/*
 * Carries a voice clip, identified by an object name string and a duration, as a RongCloud custom
 * message that is stored and counted toward unread. Like the text bottle, it round-trips through
 * JSON bytes (encode and the byte-array constructor) and through a Parcel (writeToParcel and the
 * Parcel constructor via CREATOR). Each form also carries user info, mentions and burn-after-read
 * settings from the base class. The duration is a boxed Long, so it can be absent.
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

@MessageTag(value = "RC:BottleVoiceMessage", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class BottleVoiceMessage extends MessageContent {
    private static final String TAG = "BottleVoiceMessage";
    /**
     * 语音消息字段名
     */
    private static final String VOICE_OBJECT_NAME = "voice_object_name";
    private static final String VOICE_DURING = "voice_during";


    /**
     * 语音对象名和时长
     */
    private String voiceObjectName;
    /**
     * Because this is boxed it can be null; encode then omits the key, and decoding leaves the
     * duration null.
     */
    private Long voiceDuring;


    /**
     * 根据语音对象名和时长，创建语音消息对象
     *  @param voiceObjectName 音频对象名
     * @param voiceDuring     音频时长
     */
    public BottleVoiceMessage(String voiceObjectName, Long voiceDuring) {
        this.voiceObjectName = voiceObjectName;
        this.voiceDuring = voiceDuring;
    }

    /**
     * 根据一个Parcel，创建BottleVoiceMessage对象
     *
     * @param in Parcel对象
     */
    public BottleVoiceMessage(Parcel in) {
        // Read order mirrors writeToParcel: name, duration, user, mentions, burn flag, burn time.
        voiceObjectName = ParcelUtils.readFromParcel(in);
        voiceDuring = ParcelUtils.readLongFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        // Only 1 enables destruct; any other int disables it.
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
    public BottleVoiceMessage(byte[] data) {
        // With null data the object still exists but holds no name, duration or sender.
        if (data == null) {
            DebugLogger.INSTANCE.logDebug(TAG, "data is null ");
            return;
        }
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        // Missing keys leave their fields untouched; a bad value, such as a non-numeric
        // voice_during, aborts the rest of parsing and is only logged.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }

            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }

            if (jsonObj.has(VOICE_OBJECT_NAME)) {
                voiceObjectName = jsonObj.getString(VOICE_OBJECT_NAME);
            }

            if (jsonObj.has(VOICE_DURING)) {
                voiceDuring = jsonObj.getLong(VOICE_DURING);
            }

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
    }


    /**
     * 提供一个方法构造函数
     *
     * @return BottleVoiceMessage
     */
    public static BottleVoiceMessage obtain(String voiceObjectName, Long voiceDuring) {
        return new BottleVoiceMessage(voiceObjectName, voiceDuring);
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

            // Burn settings are always written, defaults included.
            jsonObj.put("isBurnAfterRead", this.isDestruct());
            jsonObj.put("burnDuration", this.getDestructTime());

            // An empty name is dropped, so it decodes back as null.
            if (!TextUtils.isEmpty(voiceObjectName)) {
                jsonObj.putOpt(VOICE_OBJECT_NAME, voiceObjectName);
            }

            // No null check is needed because putOpt already skips a null value.
            jsonObj.putOpt(VOICE_DURING, voiceDuring);

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }

        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }


    public Long getVoiceDuring() {
        return this.voiceDuring;
    }

    public String getVoiceObjectName() {
        return this.voiceObjectName;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the contract with the Parcel constructor; both sides must change
        // together.
        ParcelUtils.writeToParcel(parcel, voiceObjectName);
        ParcelUtils.writeToParcel(parcel, voiceDuring);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
        ParcelUtils.writeToParcel(parcel, this.getMentionedInfo());
        // Written as 1 or 0 because the reader turns only 1 into true.
        ParcelUtils.writeToParcel(parcel, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, this.getDestructTime());
    }

    public static final Creator<BottleVoiceMessage> CREATOR = new Creator<BottleVoiceMessage>() {
        @Override
        public BottleVoiceMessage createFromParcel(Parcel source) {
            return new BottleVoiceMessage(source);
        }

        @Override
        public BottleVoiceMessage[] newArray(int size) {
            return new BottleVoiceMessage[size];
        }
    };
}
