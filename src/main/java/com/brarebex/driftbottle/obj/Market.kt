/*
 * Room entity for the Market table, storing a self_id and target_id pair; the unique index rejects
 * a duplicate pair.
 */
package com.brarebex.driftbottle.obj

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "Market",
    indices = [Index("self_id", "target_id", unique = true)]
)
data class Market(
    @ColumnInfo(name = "self_id")
    val self_id: String,
    @ColumnInfo(name = "target_id")
    val target_id: String
){
    /**
     * Because this is 0, Room generates the key on insert; equals ignores it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "room_key")
    var roomKey: Long = 0
}
