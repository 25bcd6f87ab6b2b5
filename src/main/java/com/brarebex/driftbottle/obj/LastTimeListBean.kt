package com.brarebex.driftbottle.obj

import android.graphics.Bitmap
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

data class LastTimeListBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val accounts: List<Account>
    )

    /**
     * Room stores this as table Account keyed by member_id; rows with the same member_id share one
     * primary key.
     */
    @Entity(tableName = "Account")
    data class Account(
        @ColumnInfo(name = "age") //字段名
        val age: String,
        @ColumnInfo(name = "gender")
        val gender: String,
        @ColumnInfo(name = "head_picture")  //设置列名字
        val head_picture: String,
        @ColumnInfo(name = "last_login_time")  //设置列名字
        val last_login_time: Long,
        @PrimaryKey
        @ColumnInfo(name = "member_id")
        val member_id: String,
        @ColumnInfo(name = "mobile")
        val mobile: String,
        @ColumnInfo(name = "motto")
        val motto: String,
        @ColumnInfo(name = "nickname")
        val nickname: String,
        @ColumnInfo(name = "region_id")
        val region_id: String,
        @ColumnInfo(name = "create_time")
        val create_time: Long,
        @ColumnInfo(name = "is_auth")
        val is_auth: String
    ) {
        /**
         * Bitmap and angle are marked Ignore, so Room never stores them and they reset to defaults
         * when a row is loaded. The bitmap is also Transient, so Gson neither reads nor writes it.
         */
        @Ignore
        @Transient
        var bitmap: Bitmap? = null

        /**
         * Read is stored as a column but sits outside the constructor, so copy() and equals() do
         * not carry or compare it.
         */
        @ColumnInfo(name = "read")
        var read: Int = 0 // 是否已读
        @Ignore
        var angle: Float = 0f //角度
    }
}
