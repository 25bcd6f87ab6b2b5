/*
 * Describes a response envelope with a code, a message and a list of comment entries. Each entry
 * can be written to and rebuilt from an Android Parcel, so it can be passed between components.
 */
package com.brarebex.driftbottle.obj

import android.os.Parcel
import android.os.Parcelable

data class GetDynamicCommentBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val pdlist: List<Pdlist>
    )

    data class Pdlist(
        val id: Int,
        val member_id: String,
        val pdid: Int,
        val reply_id: String,
        val app_time: String
    ): Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them: int, string, int, string,
         * string. A null string becomes an empty string, so the non-null properties never receive
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(member_id)
            parcel.writeInt(pdid)
            parcel.writeString(reply_id)
            parcel.writeString(app_time)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android uses CREATOR to rebuild Pdlist from a Parcel. newArray returns an array of nulls
         * of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<Pdlist> {
            override fun createFromParcel(parcel: Parcel): Pdlist {
                return Pdlist(parcel)
            }

            override fun newArray(size: Int): Array<Pdlist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
