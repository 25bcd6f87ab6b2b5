/*
 * Wraps one gift record as a custom IM message so it can be sent, stored and passed between
 * Android components. obtain holds a GiftObj. encode writes it as UTF-8 JSON, nested under
 * gift_obj, next to the shared user, mention and burn-after-read fields, and the byte[]
 * constructor reads that JSON back. writeToParcel and the Parcel constructor carry the same state
 * in one fixed order.
 */
package com.brarebex.driftbottle.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarebex.driftbottle.obj.GiftObj;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.DebugLogger;

@MessageTag(value = "RC:GiftMessage", flag = 3)
public class GiftMessage extends MessageContent {
    private static final String TAG = "GiftMessage";

    private GiftObj mGiftObj;

    /**
     * Reads the values in exactly the order writeToParcel writes them: gift, user, mentions, the
     * burn flag as an int where 1 means on, then the burn time. Reordering either side shifts
     * every later read.
     */
    public GiftMessage(Parcel in){
        mGiftObj = ParcelUtils.readFromParcel(in,GiftObj.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo((MentionedInfo)ParcelUtils.readFromParcel(in, MentionedInfo.class));
        this.setDestruct(ParcelUtils.readIntFromParcel(in).intValue() == 1);
        this.setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    private GiftMessage(GiftObj giftObj){
        this.mGiftObj = giftObj;
    }

    /**
     * Absent keys are skipped, so their fields keep their defaults, for example a null gift. A
     * JSONException stops parsing at the failing key: fields read before it stay set and the rest
     * keep their defaults. Null data yields an empty message.
     */
    public GiftMessage(byte[] data){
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

            if (jsonObj.has(GIFT_OBJ)) mGiftObj = parseJsonToGiftObj(jsonObj.getJSONObject(GIFT_OBJ));

        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Keys shared by encode and the byte[] constructor. The gift's four fields sit inside a nested
     * object under GIFT_OBJ rather than at the top level.
     */
    public static final String GIFT_OBJ = "gift_obj";
    public static final String GIFT_ID = "gift_id";
    public static final String GIFT_NAME = "gift_name";
    public static final String GIFT_PRICE = "gift_price";
    public static final String GIFT_PICTURE = "gift_picture";

    /**
     * Fills fields in key order and stops at the first key that is missing. If gift_price is
     * absent, id and name are set, while price and picture keep whatever new GiftObj() gave them.
     * A GiftObj is returned even when parsing fails.
     */
    private static GiftObj parseJsonToGiftObj(JSONObject object){
        GiftObj giftObj = new GiftObj();

        try {
            giftObj.gift_id = object.getString(GIFT_ID);
            giftObj.gift_name = object.getString(GIFT_NAME);
            giftObj.gift_price = object.getString(GIFT_PRICE);
            giftObj.gift_picture = object.getString(GIFT_PICTURE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return giftObj;
    }

    /**
     * A null field goes to put with a null value, which org.json treats as removing the key. The
     * receiver's parseJsonToGiftObj then stops at that key.
     */
    private static JSONObject getJsonGiftObj(GiftObj giftObj){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(GIFT_ID, giftObj.gift_id);
            jsonObject.put(GIFT_NAME, giftObj.gift_name);
            jsonObject.put(GIFT_PRICE, giftObj.gift_price);
            jsonObject.put(GIFT_PICTURE, giftObj.gift_picture);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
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

            if (mGiftObj != null){
                jsonObject.putOpt(GIFT_OBJ, getJsonGiftObj(mGiftObj));
            }
        } catch (JSONException e) {
            DebugLogger.INSTANCE.logDebug(TAG, "JSONException " + e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, mGiftObj);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
        ParcelUtils.writeToParcel(parcel, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, getDestructTime());
    }

    public GiftObj getGift(){
        return mGiftObj;
    }

    /**
     * Builds an outgoing gift message that holds the given GiftObj by reference rather than a
     * copy.
     */
    public static GiftMessage obtain(GiftObj giftObj){
        return new GiftMessage(giftObj);
    }
}
