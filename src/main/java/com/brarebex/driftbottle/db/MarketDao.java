/*
 * Room DAO for the Market table, whose rows pair the current user's id (self_id) with a target id.
 * The suspend-style methods take a Continuation and return either a result or the
 * coroutine-suspended marker. The nested MarketHelper singleton fills in self_id from the user
 * session and then calls the DAO from the shared database. Because the table has a unique index on
 * self_id and target_id, each user and target pair maps to at most one row.
 */
package com.brarebex.driftbottle.db;

import kotlin.Unit;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.brarebex.driftbottle.obj.LoginBean;
import com.brarebex.driftbottle.obj.Market;

import session.UserSession;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MarketDao {
    @NotNull
    public static final MarketHelper helper = MarketHelper.INSTANCE;

    @Nullable
    @Insert(onConflict = 1)
    Object insert(@NotNull Market market, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query("DELETE FROM Market WHERE self_id = :selfId AND target_id = :targetId")
    Object delete(@NotNull String selfId, @NotNull String targetId, @NotNull Continuation<? super Integer> continuation);

    @Nullable
    @Query("SELECT * FROM Market WHERE self_id = :selfId AND target_id = :targetId")
    Object query(@NotNull String selfId, @NotNull String targetId, @NotNull Continuation<? super Market> continuation);

    @Nullable
    @Query("DELETE FROM Market WHERE self_id = :selfId")
    Object deleteBySelfId(@NotNull String selfId, @NotNull Continuation<? super Integer> continuation);

    // Runs the Market queries for the logged-in user, falling back to "unknown" when nobody is logged in.
    public static final class MarketHelper {
        @NotNull
        public static final MarketDao.MarketHelper INSTANCE = new MarketHelper();

        private MarketHelper() {
            super();
        }

        @Nullable
        public final Object insert(@NotNull String targetId, @NotNull Continuation<? super Unit> $completion) {
            // When no user is logged in, or the user has no id, the row is stored under the
            // literal self_id "unknown". All such rows share that owner.
            LoginBean.UserInfo info = UserSession.INSTANCE.getUserInfo();
            String id;
            if (info == null || (id = info.getId()) == null) {
                id = "unknown";
            }
            Market market = new Market(id, targetId);
            Object result = AppDatabase.Companion.getDatabase().getMarketDao().insert(market, $completion);
            // If the DAO call suspends, the suspended marker is returned unchanged so the caller's
            // coroutine resumes later. Otherwise the insert has already finished, and Unit is
            // returned directly.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }

        @Nullable
        public final Object queryByTargetId(@NotNull String targetId, @NotNull Continuation<? super Market> $completion) {
            LoginBean.UserInfo info = UserSession.INSTANCE.getUserInfo();
            String id;
            if (info == null || (id = info.getId()) == null) {
                id = "unknown";
            }
            // The DAO's result or suspended marker is passed straight through, so the Market it
            // yields reaches the caller's continuation.
            return AppDatabase.Companion.getDatabase().getMarketDao().query(id, targetId, $completion);
        }

        @Nullable
        public final Object delete(@NotNull String targetId, @NotNull Continuation<? super Unit> $completion) {
            LoginBean.UserInfo info = UserSession.INSTANCE.getUserInfo();
            String id;
            if (info == null || (id = info.getId()) == null) {
                id = "unknown";
            }
            // The deleted-row count from the DAO is dropped on the synchronous path, where Unit is
            // returned instead.
            Object result = AppDatabase.Companion.getDatabase().getMarketDao().delete(id, targetId, (Continuation) $completion);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }

        @Nullable
        public final Object deleteAllForUser(@NotNull Continuation<? super Unit> $completion) {
            LoginBean.UserInfo info = UserSession.INSTANCE.getUserInfo();
            String id;
            if (info == null || (id = info.getId()) == null) {
                id = "unknown";
            }
            // Deletes only the rows for the resolved self_id, so with no session this clears the
            // shared "unknown" rows.
            Object result = AppDatabase.Companion.getDatabase().getMarketDao().deleteBySelfId(id, (Continuation) $completion);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
    }
}
