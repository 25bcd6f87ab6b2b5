/*
 * Holds a status code, message and a list of award entries with coin amount, rank, member id and
 * timestamps. Entries implement Parcelable so they can be written to and rebuilt from a Parcel.
 */
package com.brarebex.driftbottle.obj

import android.os.Parcel
import android.os.Parcelable

data class GetSelfAward(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val awardlist: List<Awardlist>
    )

    data class Awardlist(
        val create_time_ts: Int,
        val gold_coin: Int,
        val member_id: String,
        val rank: Int,
        val update_time_ts: Int
    ) : Parcelable {
        /**
         * Reads values in the exact order writeToParcel writes them (int, int, string, int, int);
         * changing one order alone shifts values into wrong fields. A null member_id becomes "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(create_time_ts)
                writeInt(gold_coin)
                writeString(member_id)
                writeInt(rank)
                writeInt(update_time_ts)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must be named CREATOR for Parcel to rebuild entries; newArray returns nulls for the
         * caller to fill.
         */
        companion object CREATOR : Parcelable.Creator<Awardlist> {
            override fun createFromParcel(parcel: Parcel): Awardlist {
                return Awardlist(parcel)
            }

            override fun newArray(size: Int): Array<Awardlist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
