/*
 * Keeps Account rows for the drift-bottle feed in Room and wraps the generated queries in
 * companion helpers. saveAllAccount stores server lists, skipping rows already marked read and
 * members flagged by ViolationUtils. getRandomAccount takes unread rows through
 * findAccountsByFilter, marks all fetched rows read and writes them back so they are not served
 * again. isRequestAccount decides when a new fetch is due from a per-user MMKV timestamp and the
 * unread count.
 */
package com.brarebex.driftbottle.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.tencent.mmkv.MMKV
import com.brarebex.driftbottle.obj.LastTimeListBean.Account
import app.utils.DateUtils
import app.utils.GlobalScopeUtils
import app.utils.SPUtil
import app.utils.ViolationUtils
import session.UserSession

@Dao
interface AccountDao { // 接口 用于定义数据库操作的接口
    companion object {

        /**
         * 删除所有账户
         */
        fun deleteAllAccount() {
            // Runs the delete on a background scope and returns at once, so rows may still exist
            // right after this call returns.
            GlobalScopeUtils.startAsync {
                AppDatabase.database.accountDao.delete()
            }
        }

        /**
         * 获取随机的走心故事账号
         * @param minAge 最小年龄，小于 0 时不限制
         * @param maxAge 最大年龄，小于 0 时不限制
         * @param count 限制返回的记录数
         */
        suspend fun getRandomAccount(minAge: Int, maxAge: Int, count: Int, nickName: String, adCode: String): ArrayList<Account> {
            val result = ArrayList<Account>()
            val accountDao = AppDatabase.database.accountDao

            // Only the first two characters are compared with SUBSTR(region_id, 1, 2) in the
            // query, e.g. "440305" gives "44"; an empty adCode turns the region filter off.
            val adCode12 = if (adCode.isNotEmpty()) {
                adCode.substring(0, 2)
            } else {
                ""
            }

            // 过滤后的数据
            val list = accountDao.findAccountsByFilter(minAge, maxAge, count, adCode12, nickName)

            // Rows dropped below are flagged read too, so they are not fetched again, and the
            // result can hold fewer than count rows.
            for (account in list) {
                account.read = 1

                val memberId = account.member_id
                val gender = account.gender

                if (!ViolationUtils.isUserViolating(memberId, gender)) {
                    result.add(account)
                }
            }

            // Without this write the read flags would live only in memory and the same rows would
            // come back next call.
            accountDao.updateAccounts(list) // 此时数据已在内存中，接下来需要将更新后的数据保存回数据库

            return result
        }

        /**
         * 是否请求账户
         * @return true 表示请求, false 表示不请求
         */
        suspend fun isRequestAccount(): Boolean {
            val mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)

            val userInfo = UserSession.getUserInfo()
            val userId = userInfo?.id

            val activeKey = "$userId-active_request_time"
            val activeValue = mmkv.decodeLong(activeKey, 0L)
            val now = DateUtils.now()

            val timeDiff = now - activeValue

            val accountDao = AppDatabase.database.accountDao

            val unreadCount = accountDao.countUnreadAccounts()

            val bottleQueryTimeRefresh =
                SPUtil.get<Long>("bottle_query_time", 60000L)

            // A fetch is due when more than the configured interval (default 60000) has passed
            // since the stored time, or no unread rows remain; with nothing stored activeValue is
            // 0, so any now above 60000 passes.
            val shouldRequest = timeDiff > bottleQueryTimeRefresh || unreadCount <= 0

            // The time is stored only when a request is approved, so the interval runs from the
            // last approved request, not the last check.
            if (shouldRequest) {
                mmkv.encode(activeKey, now)
            }

            return shouldRequest
        }

        /**
         * 保存所有账户
         */
        suspend fun saveAllAccount(list: List<Account>) {
            val accountDao = AppDatabase.database.accountDao
            val allAccounts = mutableListOf<Account>()

            for (account in list) {

                // A stored row already marked read is skipped so the replacing insert cannot reset
                // it to unread; stored unread rows are overwritten.
                val agre =
                    accountDao.findAccountByMemberId(account.member_id)

                if (agre != null && agre.read == 1) {
                    continue
                }

                val memberId = account.member_id
                val gender = account.gender

                if (!ViolationUtils.isUserViolating(memberId, gender)) {
                    allAccounts.add(account)
                }
            }
            accountDao.insert(allAccounts)
        }

        // @Insert(onConflict = OnConflictStrategy.REPLACE) 当有主键或者唯一索引冲突的时候，删除原来的数据，替换为新的数据
        const val REPLACE_CONFLICT = 1              // 允许覆盖已存在的数据

        // @Insert(onConflict = OnConflictStrategy.NONE) 当有冲突发生时，会中断当前的 SQL 操作，并抛出一个异常。
        const val ABORT_CONFLICT = 0                // 禁止覆盖已存在的数据(如果发生主键/唯一键冲突，SQLite 会抛出异常)
    }

    /**==============================查询=================================================*/

    /**
     * 根据 member_id 从数据库中查询账户
     * @param  id
     * @return Account
     */
    @Query("SELECT * FROM Account WHERE member_id = :id")
    suspend fun findAccountByMemberId(id: String): Account?

    /**
     * 统计数据表中账户数据量
     */
    @Query("SELECT COUNT(*) FROM Account")
    suspend fun countAccounts(): Int

    /**
     * 统计数据表中未读账户数据量
     */
    @Query("SELECT COUNT(*) FROM Account WHERE read = 0")
    suspend fun countUnreadAccounts(): Int

    /**
     * 统计已读的账户数据
     */
    @Query("SELECT COUNT(*) FROM Account WHERE read = 1")
    suspend fun countReadAccounts(): Int

    /**
     * 按年龄、地区、昵称过滤查询未读账户，按最后登录时间倒序
     */
    @Query(
        """
    SELECT * FROM Account
    WHERE read = 0
    AND (:minAge <0 OR CAST(age AS INTEGER) >= :minAge)
    AND (:maxAge <0 OR CAST(age AS INTEGER) <= :maxAge)
    AND (:adCode12 = '' OR SUBSTR(region_id, 1, 2) = :adCode12)
    AND (:nickName = '' OR nickname LIKE '%' || :nickName || '%')
    ORDER BY last_login_time DESC
    LIMIT :count
"""
    )
    /**
     * A negative age bound or an empty region or nickname disables that condition; age is cast to
     * an integer before comparing, and in SQLite a negative count removes the limit.
     */
    suspend fun findAccountsByFilter(
        minAge: Int, maxAge: Int,
        count: Int, adCode12: String, nickName: String
    ): MutableList<Account>

    /**==============================增删改=================================================*/

    /**
     * 删除所有账号
     */
    @Query("DELETE FROM Account")
    suspend fun delete(): Int

    /**
     * 将账户列表插入到数据库中
     */
    @Insert(onConflict = REPLACE_CONFLICT)  // 允许覆盖已存在的数据
    suspend fun insert(accounts: MutableList<Account>)

    /**
     * 更新记录
     */
    @Update
    suspend fun updateAccounts(list: MutableList<Account>)
}
