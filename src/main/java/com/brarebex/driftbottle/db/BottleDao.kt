/*
 * Keeps a local cache of drift bottles and hands them out. saveAllBottle fills in missing creation
 * times, drops bottles from violating users, rewrites member_id and inserts the rest.
 * isRequestBottle decides whether a new server fetch is due, using a per-user timestamp in MMKV
 * and the row count. getRandomBottle takes a random batch of the newest rows and deletes them
 * before filtering, so a row is handed out at most once even when it is rejected.
 */
package com.brarebex.driftbottle.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.utils.DateUtils
import app.utils.SPUtil
import app.utils.ViolationUtils
import com.tencent.mmkv.MMKV
import com.brarebex.driftbottle.activity.find.BottleViewModel
import com.brarebex.driftbottle.obj.PickUpBean
import session.UserSession
import java.util.ArrayList
import java.util.Random

@Dao
interface BottleDao {
    companion object {

        /**
         * 每次取出捞取的数量
         */
        const val SAMPLE_COUNT = 6

        /**
         * Shared generator that picks the batch size in getRandomBottle_.
         */
        private val random = Random()

        /**
         * 从数据库随机获取漂流瓶，最多循环5次
         */
        suspend fun getRandomBottle(): java.util.ArrayList<PickUpBean.Bottle> {
            val list = ArrayList<PickUpBean.Bottle>()
            // Each attempt removes rows. The first non-empty filtered batch is returned, and after
            // five empty attempts the list stays empty, so up to 5 × 6 = 30 rows can be consumed.
            repeat(5) {
                val j = getRandomBottle_()
                if (j.isNotEmpty()) {
                    list.addAll(j)
                    return list
                }
            }
            return list
        }

        /**
         * 随机取出若干漂流瓶并从数据库删除，只保留未违规、未过期且可捞取的
         */
        private suspend fun getRandomBottle_(): java.util.ArrayList<PickUpBean.Bottle> {
            val mBottleRoom = AppDatabase.database.bottleDao
            // nextInt(6) yields 0..5, so between 1 and 6 rows are requested.
            val count = random.nextInt(SAMPLE_COUNT) + 1
            val list = mBottleRoom.query(count)
            // Deletion comes before filtering, so bottles rejected below are removed as well.
            mBottleRoom.delete(list)
            // The default 172800000 ms is 48 hours.
            val bottleDuringTime = SPUtil.get<Long>("bottle_during_time", 172800000L)
            val arrayList = ArrayList<PickUpBean.Bottle>()
            list.forEach {
                val isUserViolating = ViolationUtils.isUserViolating(
                    it.recoverMemberId(),
                    it.gender
                )
                // create_time is in seconds and is scaled to milliseconds. If it cannot be parsed,
                // the age becomes 0 and the bottle passes the time check.
                val during = try {
                    DateUtils.now() - it.create_time.toLong() * 1000
                } catch (e: Exception) {
                    0L
                }
                val isDuringTime =
                    during <= bottleDuringTime
                // Type 3 is always pickable; other types pass only when hasCustomBottle() is true.
                val hasPick =
                    it.getBottleType() == 3 || BottleViewModel.hasCustomBottle()
                if (!isUserViolating && isDuringTime && hasPick) {
                    arrayList.add(it)
                }
            }
            return arrayList
        }

        /**
         * 是否需要重新向服务器获取
         */
        suspend fun isRequestBottle(): Boolean {
            val currentTime = DateUtils.now()
            val kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
            // The key includes the user id, so each account has its own request time.
            val preTime = kv.decodeLong("${UserSession.getUserInfo()?.id}-bottle_request_time", 0)
            // A request is due once more than bottle_query_time (default 60 s) has passed.
            var isValid = (currentTime - preTime) > SPUtil.get(
                "bottle_query_time",
                60 * 1000L
            )
            if (!isValid) {
                val mBottleRoom = AppDatabase.database.bottleDao
                // 如果数据库中是空的，则重新获取
                val bottleSize = mBottleRoom.count()
                // Within the interval, an empty table still forces a request.
                isValid = bottleSize <= 0
            }
            if (isValid) {
                // The time is stored only when a request is reported as due.
                kv.encode("${UserSession.getUserInfo()?.id}-bottle_request_time", currentTime)
            }
            return isValid
        }

        /**
         * 存入全部数据库
         * 存入之前检测member_id对应的用户是否违规
         */
        suspend fun saveAllBottle(list: List<PickUpBean.Bottle>) {
            if (list.isEmpty()) return // 为空则直接过滤
            val currentTime = DateUtils.now()
            // 过滤违规用户的漂流瓶
            val filterList = ArrayList<PickUpBean.Bottle>()
            list.forEach {
                /**
                 * 假如没有创建时间，则取当前时间减去随机分秒
                 */
                if (it.create_time.isNullOrEmpty()) {
                    // The offset is 0 to 3599 seconds. For example, now = 1,700,000,000,000 ms
                    // with 10 min 5 s gives "1699999395".
                    val minute = Random().nextInt(60)
                    val second = Random().nextInt(60)
                    it.create_time = ((currentTime / 1000) - (minute * 60) - second).toString()
                }
                // The violation check uses member_id before updateMemberId rewrites it;
                // getRandomBottle_ checks recoverMemberId() instead.
                val isUserViolating =
                    ViolationUtils.isUserViolating(it.member_id, it.gender)
                it.member_id = it.updateMemberId()
                if (!isUserViolating) filterList.add(it)
            }
            // 获取数据库实例
            val mBottleRoom = AppDatabase.database.bottleDao
            // 加入数据库
            mBottleRoom.insert(filterList)
        }
    }

    /**
     * A row with an existing primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<PickUpBean.Bottle>)

    @Query("SELECT COUNT(*) FROM Bottle")
    suspend fun count(): Int

    @Query("SELECT * FROM Bottle WHERE member_id = :memberId")
    suspend fun findByMemberId(memberId: String): PickUpBean.Bottle?

    @Query("SELECT * FROM Bottle ORDER BY create_time DESC LIMIT:count")
    suspend fun query(count: Int): List<PickUpBean.Bottle>

    /**
     * Rows are matched by primary key, and the count removed is returned.
     */
    @Delete
    suspend fun delete(list: List<PickUpBean.Bottle>): Int

    /**
     * Clears every cached bottle.
     */
    @Query("delete from Bottle")
    suspend fun delete(): Int
}
