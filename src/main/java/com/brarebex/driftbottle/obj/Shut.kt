/*
 * Room entity for the Shut table: one row per ban, keyed by shut_id, with the device id, a note
 * and the ban end time.
 */
package com.brarebex.driftbottle.obj

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Shut")
data class Shut(
        //id
        @PrimaryKey()
        @ColumnInfo(name = "shut_id")
        val shut_id: String,
        //device_id
        @ColumnInfo(name = "shut_device_id")
        val shut_device_id: String,
        //备注
        @ColumnInfo(name = "shut_content")
        val shut_content: String,
        //结束封禁时间
        @ColumnInfo(name = "shut_end")
        val shut_end: Long
){
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, copy and toString
     * ignore it, and it starts false on every instance.
     */
    var isDeviceReason : Boolean = false
}
