/*
 * Reads and writes the UserInfo table through Room suspend queries. Each query takes a
 * Continuation and returns either its result or the coroutine suspension marker. The nested
 * helper, reachable as Companion, fetches the DAO from the AppDatabase singleton on every call and
 * forwards to it, so callers need no database handle. For delete and insert, the helper passes a
 * suspension marker straight through and otherwise hands back Unit, which drops the deleted-row
 * count.
 */
package com.brarebex.driftbottle.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brarebex.driftbottle.obj.LoginBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface UserInfoDao {
    /**
     * Static entry point to the forwarding helper, since interface fields are implicitly static
     * and final.
     */
    @NotNull
    UserInfoDaoHelper Companion = UserInfoDaoHelper.INSTANCE;

    @Query("SELECT * FROM UserInfo WHERE id = :id")
    @Nullable
    Object getUserInfoById(@NotNull String id, @NotNull Continuation<? super LoginBean.UserInfo> $completion);

    /**
     * Resolves to the total row count, 0 for an empty table.
     */
    @Query("SELECT COUNT(*) FROM UserInfo")
    @Nullable
    Object countUserInfos(@NotNull Continuation<? super Integer> $completion);

    /**
     * Returns the newest rows first by search_time, with count capping the result, so count 5 on a
     * table of 3 rows yields all 3.
     */
    @Query("SELECT * FROM UserInfo ORDER BY search_time DESC LIMIT:count")
    @Nullable
    Object getRecentUserInfos(int count, @NotNull Continuation<? super List<LoginBean.UserInfo>> $completion);

    @Query("DELETE FROM UserInfo")
    @Nullable
    Object delete(@NotNull Continuation<? super Integer> $completion);

    /**
     * A row that conflicts with a stored one replaces it instead of failing, so inserting the same
     * user again updates the entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull LoginBean.UserInfo userInfo, @NotNull Continuation<? super Unit> $completion);

    final class UserInfoDaoHelper {
        public static final UserInfoDaoHelper INSTANCE = new UserInfoDaoHelper();

        @Nullable
        public final Object getRecentUserInfos(int count, @NotNull Continuation<? super List<LoginBean.UserInfo>> $completion) {
            return AppDatabase.Companion.getDatabase().getUserInfoDao().getRecentUserInfos(count, $completion);
        }

        @Nullable
        public final Object delete(@NotNull Continuation<? super Unit> $completion) {
            // The DAO delete resolves to an Integer count; the raw cast lets the Unit-typed
            // continuation be passed where an Integer one is declared.
            Object result = AppDatabase.Companion.getDatabase().getUserInfoDao().delete((Continuation) $completion);

            // 挂起时原样返回挂起标记，否则返回 Unit
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }

        @Nullable
        public final Object insert(@NotNull LoginBean.UserInfo userInfo, @NotNull Continuation<? super Unit> $completion) {
            Object result = AppDatabase.Companion.getDatabase().getUserInfoDao().insert(userInfo, $completion);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
    }
}
