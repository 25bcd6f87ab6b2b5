package com.brarebex.driftbottle.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brarebex.driftbottle.obj.Greet
import session.UserSession

/**
 * Greetings received by the signed-in user; the companion works on the current user's rows.
 */
@Dao
interface GreetDao {
    /**
     * With no signed-in user, the lookups use the receiver id "unknown".
     */
    companion object {

        suspend fun insert(greet: Greet) {
            AppDatabase.database.greetDao.insert(greet)
        }

        /** The current user's greetings, newest first. */
        suspend fun getGreets(): List<Greet> =
            AppDatabase.database.greetDao.getByReceiverId(UserSession.getUserInfo()?.id ?: "unknown")

        suspend fun update(greets: List<Greet>) {
            AppDatabase.database.greetDao.update(greets)
        }

        /**
         * Returns the number of rows removed.
         */
        suspend fun delete(greets: List<Greet>): Int = AppDatabase.database.greetDao.delete(greets)
    }

    /**
     * REPLACE overwrites a stored greet that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(greet: Greet)

    @Delete
    suspend fun delete(greet: List<Greet>): Int

    /**
     * Removes every user's greets, not only the current user's.
     */
    @Query("DELETE FROM Greet")
    suspend fun delete(): Int

    @Update
    suspend fun update(greet: List<Greet>)

    @Query(
        """
    SELECT * FROM Greet
    WHERE receiver_id = :receiverId
    ORDER BY create_time DESC
"""
    )
    suspend fun getByReceiverId(receiverId: String): List<Greet>

    /**
     * read is stored as 0 or 1, so this counts the receiver's rows with read = 0.
     */
    @Query("SELECT COUNT(*) FROM Greet WHERE read = 0  AND receiver_id = :receiver_id")
    suspend fun countUnread(receiver_id: String): Int
}
