/*
 * Holds a login response: a status code, a message and Data with an expiry, a token and the user's
 * profile. UserInfo doubles as a Room entity stored in the UserInfo table and keyed by id.
 */
package com.brarebex.driftbottle.obj

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

data class LoginBean(
    val code: Int,
    val data: Data,
    val msg: String
){
    data class Data(
        val expires: Int,
        val token: String,
        val user_info: UserInfo
    )

    @Entity(
        tableName = "UserInfo"
    )
    data class UserInfo(
        @ColumnInfo(name = "age")
        val age: String,
        @ColumnInfo(name = "birth_date")
        val birth_date: String,
        @ColumnInfo(name = "create_time")
        val create_time: String,
        @ColumnInfo(name = "gender")
        val gender: String,
        @ColumnInfo(name = "head_picture")
        var head_picture: String,
        @ColumnInfo(name = "id")
        @PrimaryKey
        val id: String,
        @ColumnInfo(name = "is_auth")
        val is_auth: String,
        @ColumnInfo(name = "mobile")
        val mobile: String,
        @ColumnInfo(name = "motto")
        val motto: String,
        @ColumnInfo(name = "nickname")
        val nickname: String,
        @ColumnInfo(name = "region_id")
        val region_id: String,
        @ColumnInfo(name = "update_time")
        val update_time: String
    ){
        /**
         * Declared in the body rather than the constructor, so data-class equals, hashCode and
         * copy ignore it. Room still stores it as a column, and it defaults to 0.
         */
        @ColumnInfo(name = "search_time")
        var search_time: Long = 0
    }
}
