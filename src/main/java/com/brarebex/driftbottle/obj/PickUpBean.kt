/*
 * Models a response whose data is a list of bottles, each also a row of the Room table Bottle
 * keyed by member_id. A bottle's type is decoded from custom on every call. recoverMemberId and
 * updateMemberId remove or add a trailing character on member_id only for type 1, so for that type
 * one undoes the other.
 */
package com.brarebex.driftbottle.obj

import android.util.Base64
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

data class PickUpBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val list: List<Bottle>
    )

    @Entity(tableName = "Bottle")
    data class Bottle(
        @ColumnInfo(name = "age") val age: String,
        @ColumnInfo(name = "content") val content: String,
        @ColumnInfo(name = "create_time") var create_time: String,
        @ColumnInfo(name = "custom") val custom: String,
        @ColumnInfo(name = "gender") val gender: String,
        @ColumnInfo(name = "head_picture") var head_picture: String,
        @ColumnInfo(name = "member_id") @PrimaryKey var member_id: String,
        @ColumnInfo(name = "nickname") val nickname: String,
        @ColumnInfo(name = "region_id") val region_id: String,
    ) {
        /**
         * Has no Room annotation and starts at -1; getBottleType does not read or set it.
         */
        var type = -1

        // custom holds Base64-encoded JSON; the type falls back to 1 if it is missing or unreadable
        fun getBottleType(): Int {
            try {
                val json = String(Base64.decode(custom, Base64.NO_WRAP), Charsets.UTF_8)
                return JSONObject(json).optInt("type", 1)
            } catch (e: Exception) {
                return 1
            }
        }

        fun recoverMemberId(): String {
            // Any decode failure also counts as type 1 here.
            if (getBottleType() == 1) {
                // Expects at least one character: "42_" becomes "42".
                return member_id.substring(0, member_id.length - 1)
            }
            return member_id
        }

        fun updateMemberId(): String {
            if (getBottleType() == 1) return member_id + "_"
            return member_id
        }
    }
}
