/*
 * Parcelable holder for third-party account data (WeChat openid, URL, nickname), written to and
 * rebuilt from a Parcel as three nullable strings.
 */
package com.brarebex.driftbottle.obj

import android.os.Parcel
import android.os.Parcelable

class ThirdObj() : Parcelable {
    var wechatOpenid: String? = null
    var wechatUrl: String? = null
    var nickName: String? = null

    /**
     * Reads in the same order writeToParcel writes; changing one order without the other swaps
     * fields.
     */
    constructor(parcel: Parcel) : this() {
        wechatOpenid = parcel.readString()
        wechatUrl = parcel.readString()
        nickName = parcel.readString()
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wechatOpenid)
        parcel.writeString(wechatUrl)
        parcel.writeString(nickName)
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that field to rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<ThirdObj> {
        override fun createFromParcel(parcel: Parcel): ThirdObj {
            return ThirdObj(parcel)
        }

        override fun newArray(size: Int): Array<ThirdObj?> {
            return arrayOfNulls(size)
        }
    }
}
