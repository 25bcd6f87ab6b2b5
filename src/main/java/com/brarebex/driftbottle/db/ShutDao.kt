package com.brarebex.driftbottle.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarebex.driftbottle.obj.Shut

/**
 * Bans (shut records) kept on the device, by member id or device id.
 */
@Dao
interface ShutDao {
    companion object {

        /** The ban record stored for this member id, or null. */
        suspend fun isIdShut(id: String): Shut? = AppDatabase.database.shutDao.getById(id)
    }

    @Query("SELECT * FROM Shut WHERE shut_id = :id")
    suspend fun getById(id: String): Shut?

    @Query("SELECT COUNT(*) FROM Shut")
    suspend fun countAll(): Int

    @Query("SELECT * FROM Shut WHERE shut_device_id = :deviceId")
    suspend fun getByDeviceId(deviceId: String): Shut?

    @Query("DELETE FROM Shut WHERE shut_end = 0")
    suspend fun deleteUnended(): Int

    /**
     * Removes every row whose shut_end is not 0. Rows with 0 are left for deleteUnended.
     */
    @Query("DELETE FROM Shut WHERE shut_end != 0")
    suspend fun deleteEnded(): Int

    /**
     * REPLACE overwrites stored rows that have the same primary key, so a list can refresh
     * existing bans.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(shuts: List<Shut>)
}
