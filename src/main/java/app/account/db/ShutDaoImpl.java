/*
 * Implements the Shut data access methods on a Room database, each running its SQL through
 * DBUtil.performSuspending and finishing through the caller's coroutine continuation. A Shut row
 * holds an id, a device id, content text, an end value and a device-reason flag. It is written by
 * one reusable insert adapter and read back into a Shut by the two lookups, by id or by device id.
 * The two bulk deletes split the rows on whether shut_end is 0. Writes run on a writable
 * connection inside a transaction, and reads run read-only without one.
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

import com.brarebex.driftbottle.db.ShutDao;
import com.brarebex.driftbottle.obj.Shut;

import java.util.Collections;
import java.util.List;

public final class ShutDaoImpl implements ShutDao {
   public final RoomDatabase db;
   public final EntityInsertAdapter<Shut> shutInsertAdapter;

   public ShutDaoImpl(@NonNull final RoomDatabase __db) {
      this.db = __db;
      // Binds the five placeholders in createQuery's column order. The three text fields become
      // SQL NULL when null.
      this.shutInsertAdapter = new EntityInsertAdapter<Shut>() {
         @Override
         public void bind(@NonNull final SQLiteStatement statement, @NonNull final Shut entity) {
            if (entity.getShut_id() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getShut_id());
            }

            if (entity.getShut_device_id() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getShut_device_id());
            }

            if (entity.getShut_content() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getShut_content());
            }

            // Unlike a nullif wrapper, this is bound as-is, so an end of 0 is stored as 0. That is
            // the value deleteUnended and deleteEnded split on.
            statement.bindLong(4, (long) entity.getShut_end());
            // The boolean is stored as the integer 1 for true or 0 for false, and the lookups map
            // it back.
            statement.bindLong(5, (long) (entity.isDeviceReason() ? 1 : 0));
         }

         @Override
         @NonNull
         public String createQuery() {
            // A row clashing on a uniqueness constraint replaces the existing one.
            return "INSERT OR REPLACE INTO `Shut` (`shut_id`,`shut_device_id`,`shut_content`,`shut_end`,`isDeviceReason`) VALUES (?,?,?,?,?)";
         }
      };
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object getById(final String id, final Continuation<? super Shut> $completion) {
      // Read-only lookup by shut_id. A null id binds NULL, which matches no row, so the result is
      // null.
      return DBUtil.performSuspending(this.db, true, false, (_connection) -> {
         String _sql = "SELECT * FROM Shut WHERE shut_id = ?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         Shut _queryResult;
         try {
            if (id == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, id);
            }

            // Resolving columns by name means a renamed or missing column throws instead of
            // reading the wrong data.
            int _columnIndexOfShutId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shut_id");
            int _columnIndexOfShutDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shut_device_id");
            int _columnIndexOfShutContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shut_content");
            int _columnIndexOfShutEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shut_end");
            int _columnIndexOfIsDeviceReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeviceReason");
            Shut _result;
            // Only the first row is turned into a Shut; no row gives null.
            if (_stmt.step()) {
               String _tmpShut_id;
               if (_stmt.isNull(_columnIndexOfShutId)) {
                  _tmpShut_id = null;
               } else {
                  _tmpShut_id = _stmt.getText(_columnIndexOfShutId);
               }

               String _tmpShut_device_id;
               if (_stmt.isNull(_columnIndexOfShutDeviceId)) {
                  _tmpShut_device_id = null;
               } else {
                  _tmpShut_device_id = _stmt.getText(_columnIndexOfShutDeviceId);
               }

               String _tmpShut_content;
               if (_stmt.isNull(_columnIndexOfShutContent)) {
                  _tmpShut_content = null;
               } else {
                  _tmpShut_content = _stmt.getText(_columnIndexOfShutContent);
               }

               long _tmpShut_end = _stmt.getLong(_columnIndexOfShutEnd);
               // The constructor takes four values, so the device-reason flag is applied
               // afterwards through its setter.
               _result = new Shut(_tmpShut_id, _tmpShut_device_id, _tmpShut_content, _tmpShut_end);
               long _tmpDeviceReasonValue = _stmt.getLong(_columnIndexOfIsDeviceReason);
               boolean _tmpIsDeviceReason;
               // A stored 1 becomes true and a stored 0 becomes false, matching how the adapter
               // wrote the flag.
               if ((int) _tmpDeviceReasonValue != 0) {
                  _tmpIsDeviceReason = true;
               } else {
                  _tmpIsDeviceReason = false;
               }

               _result.setDeviceReason(_tmpIsDeviceReason);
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

   @Override
   public Object countAll(final Continuation<? super Integer> $completion) {
      // Counts every Shut row, read-only.
      return DBUtil.performSuspending(this.db, true, false, (_connection) -> {
         String _sql = "SELECT COUNT(*) FROM Shut";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         Integer _count;
         try {
            Integer _result;
            // COUNT(*) always yields one non-null row, so an empty table gives 0 rather than null.
            if (_stmt.step() && !_stmt.isNull(0)) {
               _result = (int) _stmt.getLong(0);
            } else {
               _result = null;
            }

            _count = _result;
         } finally {
            _stmt.close();
         }

         return _count;
      }, $completion);
   }

   @Override
   public Object getByDeviceId(final String deviceId, final Continuation<? super Shut> $completion) {
      return DBUtil.performSuspending(this.db, true, false, (_connection) -> {
         // The query has no ORDER BY. If several rows share a device id, which one is returned is
         // not fixed by the query.
         String _sql = "SELECT * FROM Shut WHERE shut_device_id = ?";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         Shut _queryResult;
         try {
            // A null deviceId binds NULL, which never compares equal, so the lookup completes with
            // null.
            if (deviceId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, deviceId);
            }

            int _columnIndexOfShutId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shut_id");
            int _columnIndexOfShutDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shut_device_id");
            int _columnIndexOfShutContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shut_content");
            int _columnIndexOfShutEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shut_end");
            int _columnIndexOfIsDeviceReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeviceReason");
            Shut _result;
            if (_stmt.step()) {
               String _tmpShut_id;
               if (_stmt.isNull(_columnIndexOfShutId)) {
                  _tmpShut_id = null;
               } else {
                  _tmpShut_id = _stmt.getText(_columnIndexOfShutId);
               }

               String _tmpShut_device_id;
               if (_stmt.isNull(_columnIndexOfShutDeviceId)) {
                  _tmpShut_device_id = null;
               } else {
                  _tmpShut_device_id = _stmt.getText(_columnIndexOfShutDeviceId);
               }

               String _tmpShut_content;
               if (_stmt.isNull(_columnIndexOfShutContent)) {
                  _tmpShut_content = null;
               } else {
                  _tmpShut_content = _stmt.getText(_columnIndexOfShutContent);
               }

               long _tmpShut_end = _stmt.getLong(_columnIndexOfShutEnd);
               _result = new Shut(_tmpShut_id, _tmpShut_device_id, _tmpShut_content, _tmpShut_end);
               long _tmpDeviceReasonValue = _stmt.getLong(_columnIndexOfIsDeviceReason);
               boolean _tmpIsDeviceReason;
               if ((int) _tmpDeviceReasonValue != 0) {
                  _tmpIsDeviceReason = true;
               } else {
                  _tmpIsDeviceReason = false;
               }

               _result.setDeviceReason(_tmpIsDeviceReason);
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

   @Override
   public Object deleteUnended(final Continuation<? super Integer> $completion) {
      return DBUtil.performSuspending(this.db, false, true, (_connection) -> {
         // Removes rows whose end is exactly 0 and returns how many went. A row with a NULL
         // shut_end matches neither this nor deleteEnded, but the adapter always binds a number,
         // so rows it inserted fall into exactly one of the two.
         String _sql = "DELETE FROM Shut WHERE shut_end = 0";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         try {
            _stmt.step();
            // Read right after step so the count is this DELETE's.
            int _changedRows = SQLiteConnectionUtil.getTotalChangedRows(_connection);
            return _changedRows;
         } finally {
            _stmt.close();
         }

      }, $completion);
   }

   @Override
   public Object deleteEnded(final Continuation<? super Integer> $completion) {
      return DBUtil.performSuspending(this.db, false, true, (_connection) -> {
         // Complement of deleteUnended: every non-zero end, positive or negative, is removed.
         String _sql = "DELETE FROM Shut WHERE shut_end != 0";
         SQLiteStatement _stmt = _connection.prepare(_sql);

         try {
            _stmt.step();
            int _changedRows = SQLiteConnectionUtil.getTotalChangedRows(_connection);
            return _changedRows;
         } finally {
            _stmt.close();
         }

      }, $completion);
   }

   @Override
   public Object insert(final List<Shut> shuts, final Continuation<? super Unit> $completion) {
      // The whole list is inserted inside one transaction. An exception on any element propagates
      // out of performSuspending, and an empty list inserts nothing and still completes with Unit.
      return DBUtil.performSuspending(this.db, false, true, (_connection) -> {
         this.shutInsertAdapter.insert(_connection, shuts);
         return Unit.INSTANCE;
      }, $completion);
   }


}
