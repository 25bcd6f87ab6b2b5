/*
 * Carries a greeting as a hidden IM message whose payload is a full Greet record: the sender's
 * profile, the receiver id, the text and the creation time. obtain builds it on the sending side,
 * filling age, gender, picture, id, auth status, nickname and region from the logged-in user in
 * UserSession. encode flattens those ten values into top-level JSON keys next to the shared user,
 * mention and burn fields, and the byte[] constructor rebuilds the Greet from them. The Parcel
 * pair carries the record as ten values in a fixed order, and getGreet exposes it.
 */
package com.brarebex.driftbottle.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarebex.driftbottle.obj.Greet;
import com.brarebex.driftbottle.obj.LoginBean;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import session.UserSession;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.DebugLogger;

/**
 * Flag 0 asks the IM library neither to store nor to count this message, unlike the other message
 * types here, which use 3.
 */
@MessageTag(value = "RC:GreetNoneMessage", flag = 0)
public class GreetNotShowMessage extends MessageContent {
    private static final String TAG = "GreetNotShowMessage";

    /**
     * Reads ten greet values in the order writeToParcel writes them (age, time, gender, picture,
     * sender, receiver, auth, nickname, region, content), then the shared fields. A Greet is
     * always built here, even from the empty placeholders written for a null record.
     */
    public GreetNotShowMessage(Parcel in) {
        String age = ParcelUtils.readFromParcel(in);
        Long create_time = ParcelUtils.readLongFromParcel(in);
        String gender = ParcelUtils.readFromParcel(in);
        String head_picture = ParcelUtils.readFromParcel(in);
        String sender_id = ParcelUtils.readFromParcel(in);
        String receiver_id = ParcelUtils.readFromParcel(in);
        String is_auth = ParcelUtils.readFromParcel(in);
        String nickname = ParcelUtils.readFromParcel(in);
        String region_id = ParcelUtils.readFromParcel(in);
        String content = ParcelUtils.readFromParcel(in);

        greetInfo = new Greet(age, create_time, gender, head_picture, sender_id, receiver_id, is_auth, nickname, region_id, content);

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo((MentionedInfo) ParcelUtils.readFromParcel(in, MentionedInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(in).intValue() == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Null when the sending constructor found no logged-in user, or when byte[] decoding got null
     * data or hit a JSONException.
     */
    private Greet greetInfo;

    /**
     * Only the receiver, content and time come from the caller; every sender field comes from the
     * current session. With no session user, greetInfo stays null and the passed values are
     * dropped.
     */
    public GreetNotShowMessage(String receiver_id, String content, Long create_time) {

        LoginBean.UserInfo userInfo = UserSession.INSTANCE.getUserInfo();
        if (userInfo != null) {
            String age = userInfo.getAge();
            String gender = userInfo.getGender();
            String head_picture = userInfo.getHead_picture();
            String sender_id = userInfo.getId();
            String is_auth = userInfo.is_auth();
            String nickname = userInfo.getNickname();
            String region_id = userInfo.getRegion_id();

            greetInfo = new Greet(age, create_time, gender, head_picture, sender_id, receiver_id, is_auth, nickname, region_id, content);
        }
    }

    /**
     * Keys for the flattened Greet at the top level of the JSON payload. encode and the byte[]
     * constructor both depend on these exact strings.
     */
    private static final String GREET_USER_AGE = "greet_user_age";
    private static final String GREET_USER_TIME = "greet_user_time";
    private static final String GREET_USER_GENDER = "greet_user_gender";
    private static final String GREET_USER_HEAD_PICTURE = "greet_user_head_picture";
    private static final String GREET_USER_SENDER_ID = "greet_user_sender_id";
    private static final String GREET_USER_RECEIVER_ID = "greet_user_sender_receiver_id";
    private static final String GREET_USER_IS_AUTH = "greet_user_is_auth";
    private static final String GREET_USER_NICKNAME = "greet_user_nickname";
    private static final String GREET_USER_REGION_ID = "greet_user_region_id";
    private static final String GREET_USER_CONTENT = "greet_user_greet_content";

    /**
     * Each greet field starts at "" or 0L, so a missing key yields an empty value rather than
     * null. For example, a payload holding only greet_user_greet_content decodes to a Greet with
     * that content, every other string "" and time 0. A JSONException abandons the Greet entirely,
     * leaving it null, while shared fields parsed earlier stay set.
     */
    public GreetNotShowMessage(byte[] data) {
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

            String age = "";
            Long create_time = 0L;
            String gender = "";
            String head_picture = "";
            String sender_id = "";
            String receiver_id = "";
            String is_auth = "";
            String nickname = "";
            String region_id = "";
            String content = "";

            if (jsonObj.has(GREET_USER_AGE))
                age = jsonObj.getString(GREET_USER_AGE);
            if (jsonObj.has(GREET_USER_TIME))
                create_time = jsonObj.getLong(GREET_USER_TIME);
            if (jsonObj.has(GREET_USER_AGE))
                age = jsonObj.getString(GREET_USER_AGE);
            if (jsonObj.has(GREET_USER_GENDER))
                gender = jsonObj.getString(GREET_USER_GENDER);
            if (jsonObj.has(GREET_USER_HEAD_PICTURE))
                head_picture = jsonObj.getString(GREET_USER_HEAD_PICTURE);
            if (jsonObj.has(GREET_USER_SENDER_ID))
                sender_id = jsonObj.getString(GREET_USER_SENDER_ID);
            if (jsonObj.has(GREET_USER_RECEIVER_ID))
                receiver_id = jsonObj.getString(GREET_USER_RECEIVER_ID);
            if (jsonObj.has(GREET_USER_IS_AUTH))
                is_auth = jsonObj.getString(GREET_USER_IS_AUTH);
            if (jsonObj.has(GREET_USER_NICKNAME))
                nickname = jsonObj.getString(GREET_USER_NICKNAME);
            if (jsonObj.has(GREET_USER_REGION_ID))
                region_id = jsonObj.getString(GREET_USER_REGION_ID);
            if (jsonObj.has(GREET_USER_CONTENT))
                content = jsonObj.getString(GREET_USER_CONTENT);

            greetInfo = new Greet(age, create_time, gender, head_picture, sender_id, receiver_id, is_auth, nickname, region_id, content);

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Builds an outgoing greeting and reads the session user at call time, so call it only after
     * login if the sender fields are needed.
     */
    public static GreetNotShowMessage obtain(String receiver_id, String content, Long create_time) {
        return new GreetNotShowMessage(receiver_id, content, create_time);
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

            if (greetInfo != null) {
                jsonObject.putOpt(GREET_USER_AGE, greetInfo.getAge());
                jsonObject.putOpt(GREET_USER_TIME, greetInfo.getCreate_time());
                jsonObject.putOpt(GREET_USER_GENDER, greetInfo.getGender());
                jsonObject.putOpt(GREET_USER_HEAD_PICTURE, greetInfo.getHead_picture());
                jsonObject.putOpt(GREET_USER_SENDER_ID, greetInfo.getSender_id());
                jsonObject.putOpt(GREET_USER_RECEIVER_ID, greetInfo.getReceiver_id());
                jsonObject.putOpt(GREET_USER_IS_AUTH, greetInfo.is_auth());
                jsonObject.putOpt(GREET_USER_NICKNAME, greetInfo.getNickname());
                jsonObject.putOpt(GREET_USER_REGION_ID, greetInfo.getRegion_id());
                jsonObject.putOpt(GREET_USER_CONTENT, greetInfo.getContent());
            }
        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<GreetNotShowMessage> CREATOR = new Parcelable.Creator<GreetNotShowMessage>() {
        public GreetNotShowMessage createFromParcel(Parcel source) {
            return new GreetNotShowMessage(source);
        }

        public GreetNotShowMessage[] newArray(int size) {
            return new GreetNotShowMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        if (greetInfo != null) {
            ParcelUtils.writeToParcel(parcel, greetInfo.getAge());
            ParcelUtils.writeToParcel(parcel, greetInfo.getCreate_time());
            ParcelUtils.writeToParcel(parcel, greetInfo.getGender());
            ParcelUtils.writeToParcel(parcel, greetInfo.getHead_picture());
            ParcelUtils.writeToParcel(parcel, greetInfo.getSender_id());
            ParcelUtils.writeToParcel(parcel, greetInfo.getReceiver_id());
            ParcelUtils.writeToParcel(parcel, greetInfo.is_auth());
            ParcelUtils.writeToParcel(parcel, greetInfo.getNickname());
            ParcelUtils.writeToParcel(parcel, greetInfo.getRegion_id());
            ParcelUtils.writeToParcel(parcel, greetInfo.getContent());
        } else {
            ParcelUtils.writeToParcel(parcel, "");
            ParcelUtils.writeToParcel(parcel, 0L);
            ParcelUtils.writeToParcel(parcel, "");
            ParcelUtils.writeToParcel(parcel, "");
            ParcelUtils.writeToParcel(parcel, "");
            ParcelUtils.writeToParcel(parcel, "");
            ParcelUtils.writeToParcel(parcel, "");
            ParcelUtils.writeToParcel(parcel, "");
            ParcelUtils.writeToParcel(parcel, "");
            ParcelUtils.writeToParcel(parcel, "");
        }

        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
        ParcelUtils.writeToParcel(parcel, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, getDestructTime());
    }

    /**
     * May be null. The JSON and Parcel paths treat a missing record differently, as described at
     * greetInfo and writeToParcel.
     */
    public Greet getGreet() {
        return greetInfo;
    }
}
