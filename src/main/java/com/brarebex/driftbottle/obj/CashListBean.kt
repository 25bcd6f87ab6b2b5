/*
 * Withdrawal-history response wrapper: a code, a message and a Data holding the list of withdrawal
 * records. Each record keeps every amount, time and status as a String and implements Parcelable
 * by hand, so writeToParcel and the Parcel constructor must keep the same seven-field order.
 */
package com.brarebex.driftbottle.obj

import android.os.Parcel
import android.os.Parcelable

data class CashListBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val withdraw_lists: List<WithdrawLists>
    )

    data class WithdrawLists(
        val arrival_money: String,
        val complete_time: String,
        val create_time: String,
        val service_charge_money: String,
        val status: String,
        val take_gold_coin: String,
        val total_money: String
    ) : Parcelable {
        /**
         * Reads the fields in the order writeToParcel wrote them; a null string becomes an empty
         * string, so a rebuilt record never holds null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(arrival_money)
            parcel.writeString(complete_time)
            parcel.writeString(create_time)
            parcel.writeString(service_charge_money)
            parcel.writeString(status)
            parcel.writeString(take_gold_coin)
            parcel.writeString(total_money)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WithdrawLists> {
            override fun createFromParcel(parcel: Parcel): WithdrawLists {
                return WithdrawLists(parcel)
            }

            override fun newArray(size: Int): Array<WithdrawLists?> {
                // Returns a typed array of nulls for the Parcelable framework to fill.
                return arrayOfNulls(size)
            }
        }

    }
}
