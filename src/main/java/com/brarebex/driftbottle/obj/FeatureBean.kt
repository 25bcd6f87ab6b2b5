package com.brarebex.driftbottle.obj

import android.os.Parcel
import android.os.Parcelable

/**
 * One "what's new" entry (settings → feature list): a title, a date and a high/low pair of
 * headings with their text. Fields are public so Java screens read them directly.
 */
class FeatureBean() : Parcelable {
    @JvmField var feature_title: String = ""
    @JvmField var feature_date: Long = 0L
    @JvmField var feature_high_title: String = ""
    @JvmField var feature_high_content: String = ""
    @JvmField var feature_low_title: String = ""
    @JvmField var feature_low_content: String = ""

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every later field. A null string comes back as "".
     */
    constructor(parcel: Parcel) : this() {
        feature_title = parcel.readString() ?: ""
        feature_date = parcel.readLong()
        feature_high_title = parcel.readString() ?: ""
        feature_high_content = parcel.readString() ?: ""
        feature_low_title = parcel.readString() ?: ""
        feature_low_content = parcel.readString() ?: ""
    }

    /**
     * This order must match the Parcel constructor: title, date, high title and content, then low
     * title and content.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feature_title)
        parcel.writeLong(feature_date)
        parcel.writeString(feature_high_title)
        parcel.writeString(feature_high_content)
        parcel.writeString(feature_low_title)
        parcel.writeString(feature_low_content)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the static field the Parcelable framework looks up exists on FeatureBean.
     */
    companion object CREATOR : Parcelable.Creator<FeatureBean> {
        override fun createFromParcel(parcel: Parcel): FeatureBean = FeatureBean(parcel)
        override fun newArray(size: Int): Array<FeatureBean?> = arrayOfNulls(size)
    }
}
