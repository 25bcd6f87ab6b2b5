/*
 * Implements the Market data access methods on a Room database. Each call wraps its SQL in
 * DBUtil.performSuspending with the caller's coroutine continuation, so the Object it returns is
 * the suspended result. Writes go through one insert adapter built in the constructor, which binds
 * a Market's two text ids and its room key. Deletes complete with the number of rows they removed.
 * The lookup rebuilds a Market from the first matching row, or completes with null.
 */
package app.account.db;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.brarebex.driftbottle.db.MarketDao;
import com.brarebex.driftbottle.obj.Market;

import java.util.Collections;
import java.util.List;

public final class MarketDaoImpl implements MarketDao {
   public final RoomDatabase db;
   public final EntityInsertAdapter<Market> marketInsertAdapter;

   public MarketDaoImpl(@NonNull final RoomDatabase __db) {
      this.db = __db;
      // Binds the placeholders in the same order as the column list in createQuery: self_id,
      // target_id, room_key. A null id is bound as SQL NULL rather than as text.
      this.marketInsertAdapter = new EntityInsertAdapter<Market>() {
         @Override
         public void bind(@NonNull final SQLiteStatement statement, @NonNull final Market entity) {
            if (entity.getSelf_id() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getSelf_id());
            }

            if (entity.getTarget_id() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getTarget_id());
            }

            // The SQL wraps this value in nullif(?, 0), so a room key of 0 is stored as NULL and
            // any other key, for example 7, is stored as 7.
            statement.bindLong(3, (long) entity.getRoomKey());
         }

         @Override
         @NonNull
         public String createQuery() {
            // INSERT OR REPLACE means a row that clashes with an existing one on a uniqueness
            // constraint replaces that row instead of failing the insert.
            return "INSERT OR REPLACE INTO `Market` (`self_id`,`target_id`,`room_key`) VALUES (?,?,nullif(?, 0))";
         }
      };
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteBySelfId(final String selfId, final Continuation<? super Integer> $completion) {
      // The flags ask for a writable connection inside a transaction. The result is the number of
      // deleted rows, and 0 when nothing matched.
      return DBUtil.performSuspending(this.db, false, true, (_connection) -> {
         String _sql = "DELETE FROM Market WHERE self_id = ?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         try {
            // A null selfId binds NULL, and "self_id = NULL" is never true in SQL, so passing null
            // deletes nothing.
            if (selfId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, selfId);
            }

            _stmt.step();
            // Reads the connection's change count right after step, so it reflects this DELETE
            // only.
            int _changedRows = SQLiteConnectionUtil.getTotalChangedRows(_connection);
            return _changedRows;
         } finally {
            // The statement is closed in finally, so it is released even when binding or stepping
            // throws.
            _stmt.close();
         }

      }, $completion);
   }

   @Override
   public Object delete(final String selfId, final String targetId, final Continuation<? super Integer> $completion) {
      // Both ids must match; a null for either argument matches no row and returns 0.
      return DBUtil.performSuspending(this.db, false, true, (_connection) -> {
         String _sql = "DELETE FROM Market WHERE self_id = ? AND target_id = ?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         try {
            if (selfId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, selfId);
            }

            if (targetId == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindText(2, targetId);
            }

            _stmt.step();
            int _changedRows = SQLiteConnectionUtil.getTotalChangedRows(_connection);
            return _changedRows;
         } finally {
            _stmt.close();
         }

      }, $completion);
   }

   @Override
   public Object insert(final Market market, final Continuation<? super Unit> $completion) {
      return DBUtil.performSuspending(this.db, false, true, (_connection) -> {
         this.marketInsertAdapter.insert(_connection, market);
         return Unit.INSTANCE;
      }, $completion);
   }

   @Override
   public Object query(final String selfId, final String targetId, final Continuation<? super Market> $completion) {
      // Read-only and outside a transaction, because this method only selects.
      return DBUtil.performSuspending(this.db, true, false, (_connection) -> {
         String _sql = "SELECT * FROM Market WHERE self_id = ? AND target_id = ?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         Market _queryResult;
         try {
            if (selfId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, selfId);
            }

            if (targetId == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindText(2, targetId);
            }

            // Columns are found by name in the SELECT * result, and a missing column throws here
            // instead of reading the wrong index.
            int _columnIndexOfSelfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "self_id");
            int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_id");
            int _columnIndexOfRoomKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_key");
            Market _result;
            // Only the first matching row is read; with no match the continuation receives null.
            if (_stmt.step()) {
               String _tmpSelfId;
               if (_stmt.isNull(_columnIndexOfSelfId)) {
                  _tmpSelfId = null;
               } else {
                  _tmpSelfId = _stmt.getText(_columnIndexOfSelfId);
               }

               String _tmpTargetId;
               if (_stmt.isNull(_columnIndexOfTargetId)) {
                  _tmpTargetId = null;
               } else {
                  _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
               }

               _result = new Market(_tmpSelfId, _tmpTargetId);
               // SQLite's getLong returns 0 for NULL. A key stored as NULL by the insert's nullif
               // therefore reads back as 0, so a round trip keeps the value 0.
               _result.setRoomKey(_stmt.getLong(_columnIndexOfRoomKey));
            } else {
               _result = null;
            }

            _queryResult = _result;
         } finally {
            _stmt.close();
         }

         return _queryResult;
      }, $completion);
   }
}
