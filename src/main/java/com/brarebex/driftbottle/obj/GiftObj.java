/*
 * Describes a gift by id, name, price and picture, all held as strings, and lets it move between
 * Android components as a Parcelable.
 */
package com.brarebex.driftbottle.obj;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftObj implements Parcelable {

    public String gift_id;
    public String gift_name;
    public String gift_price;
    public String gift_picture;

    /**
     * Leaves all four fields null for callers that fill them directly.
     */
    public GiftObj() {
    }


    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side shifts
     * every value into the wrong field.
     */
    public GiftObj(Parcel in) {
        gift_id = in.readString();
        gift_name = in.readString();
        gift_price = in.readString();
        gift_picture = in.readString();
    }

    public static final Creator<GiftObj> CREATOR = new Creator<GiftObj>() {
        @Override
        public GiftObj createFromParcel(Parcel in) {
            return new GiftObj(in);
        }

        @Override
        public GiftObj[] newArray(int size) {
            return new GiftObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gift_id);
        parcel.writeString(gift_name);
        parcel.writeString(gift_price);
        parcel.writeString(gift_picture);
    }
}
