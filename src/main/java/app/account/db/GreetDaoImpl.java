/*
 * Persists Greet records in the Greet table of a Room database, keyed by room_key. Every method
 * runs its SQL through DBUtil.performSuspending on the shared __db and resumes the caller's Kotlin
 * Continuation with the result. Inserts, deletes and updates use statement adapters built once in
 * the constructor, and the queries prepare their own SQL per call. getByReceiverId fills room_key
 * and read back into each Greet, and those are the values the update and delete adapters match on.
 */
package app.account.db;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.brarebex.driftbottle.db.GreetDao;
import com.brarebex.driftbottle.obj.Greet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GreetDaoImpl implements GreetDao {
  public final RoomDatabase __db;

  // Reused by insert; it holds the SQL and the binding rules, and the connection is supplied per
  // call.
  public final EntityInsertAdapter<Greet> __insertAdapter;

  // Matches rows on room_key only.
  public final EntityDeleteOrUpdateAdapter<Greet> __deleteAdapter;

  // Rewrites every column of the row whose room_key equals the Greet's roomKey.
  public final EntityDeleteOrUpdateAdapter<Greet> __updateAdapter;

  public GreetDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<Greet>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Greet entity) {
        if (entity.getAge() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAge());
        }
        // create_time, read and roomKey are primitives, bound as longs with no null check. The
        // text fields bind NULL when their getter returns null.
        statement.bindLong(2, entity.getCreate_time());
        if (entity.getGender() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getGender());
        }
        if (entity.getHead_picture() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getHead_picture());
        }
        if (entity.getSender_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSender_id());
        }
        if (entity.getReceiver_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getReceiver_id());
        }
        // The getter for the is_auth column is named is_auth() rather than following the get
        // prefix.
        if (entity.is_auth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.is_auth());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getNickname());
        }
        if (entity.getRegion_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getRegion_id());
        }
        if (entity.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getContent());
        }
        statement.bindLong(11, entity.getRead());
        statement.bindLong(12, entity.getRoomKey());
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores a roomKey of 0 as NULL, so a Greet whose key was never set is not
        // written under key 0. The key the database assigns is not read back by insert.
        return "INSERT OR REPLACE INTO `Greet` (`age`,`create_time`,`gender`,`head_picture`,`sender_id`,`receiver_id`,`is_auth`,`nickname`,`region_id`,`content`,`read`,`room_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    this.__deleteAdapter = new EntityDeleteOrUpdateAdapter<Greet>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Greet entity) {
        // A Greet whose roomKey is still 0 only matches a row actually stored with key 0.
        statement.bindLong(1, entity.getRoomKey());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Greet` WHERE `room_key` = ?";
      }
    };
    this.__updateAdapter = new EntityDeleteOrUpdateAdapter<Greet>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Greet entity) {
        if (entity.getAge() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAge());
        }
        statement.bindLong(2, entity.getCreate_time());
        if (entity.getGender() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getGender());
        }
        if (entity.getHead_picture() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getHead_picture());
        }
        if (entity.getSender_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSender_id());
        }
        if (entity.getReceiver_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getReceiver_id());
        }
        if (entity.is_auth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.is_auth());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getNickname());
        }
        if (entity.getRegion_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getRegion_id());
        }
        if (entity.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getContent());
        }
        statement.bindLong(11, entity.getRead());
        statement.bindLong(12, entity.getRoomKey());
        // roomKey is bound twice: position 12 feeds SET room_key and position 13 feeds WHERE, so
        // the key is written back unchanged. A Greet with no matching row changes nothing and
        // raises no error. OR ABORT makes a constraint clash fail the statement, and inside the
        // transaction that rolls back the whole list.
        statement.bindLong(13, entity.getRoomKey());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `Greet` SET `age` = ?,`create_time` = ?,`gender` = ?,`head_picture` = ?,`sender_id` = ?,`receiver_id` = ?,`is_auth` = ?,`nickname` = ?,`region_id` = ?,`content` = ?,`read` = ?,`room_key` = ? WHERE `room_key` = ?";
      }
    };
  }

  @Override
  public Object insert(final Greet greet, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Writable connection in a transaction, with a single Greet per call.
      __insertAdapter.insert(_connection, greet);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final List<Greet> greet, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple deletes once per Greet and returns the total rows removed. For example, two
      // keys present and one absent gives 2.
      return __deleteAdapter.handleMultiple(_connection, greet);
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    // Removes every Greet row.
    final String _sql = "DELETE FROM Greet";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The count of deleted rows is read from the connection immediately after the single step,
        // before another statement can change it.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<Greet> greet, final Continuation<? super Unit> $completion) {
    // handleMultiple also counts the updated rows, but that number is dropped and the method
    // resolves to Unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapter.handleMultiple(_connection, greet);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getByReceiverId(final String receiverId,
      final Continuation<? super List<Greet>> $completion) {
    // create_time is stored as a long, so DESC sorts numerically with the largest value first.
    final String _sql = "\n"
            + "    SELECT * FROM Greet\n"
            + "    WHERE receiver_id = ?\n"
            + "    ORDER BY create_time DESC\n";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null receiverId binds NULL, which no row equals, so the result is an empty list.
        if (receiverId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, receiverId);
        }
        // Columns are located by name because SELECT * follows the table's own column order. A
        // missing column throws here, before any row is read.
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfHeadPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "head_picture");
        final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
        final int _columnIndexOfReceiverId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver_id");
        final int _columnIndexOfAuth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_auth");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_id");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
        final int _columnIndexOfRoomKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_key");
        final List<Greet> _result = new ArrayList<Greet>();
        while (_stmt.step()) {
          final Greet _item;
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge);
          }
          final long _tmpCreate_time;
          _tmpCreate_time = _stmt.getLong(_columnIndexOfCreateTime);
          final String _tmpGender;
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender);
          }
          final String _tmpHead_picture;
          if (_stmt.isNull(_columnIndexOfHeadPicture)) {
            _tmpHead_picture = null;
          } else {
            _tmpHead_picture = _stmt.getText(_columnIndexOfHeadPicture);
          }
          final String _tmpSender_id;
          if (_stmt.isNull(_columnIndexOfSenderId)) {
            _tmpSender_id = null;
          } else {
            _tmpSender_id = _stmt.getText(_columnIndexOfSenderId);
          }
          final String _tmpReceiver_id;
          if (_stmt.isNull(_columnIndexOfReceiverId)) {
            _tmpReceiver_id = null;
          } else {
            _tmpReceiver_id = _stmt.getText(_columnIndexOfReceiverId);
          }
          final String _tmp_is_auth;
          if (_stmt.isNull(_columnIndexOfAuth)) {
            _tmp_is_auth = null;
          } else {
            _tmp_is_auth = _stmt.getText(_columnIndexOfAuth);
          }
          final String _tmpNickname;
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname);
          }
          final String _tmpRegion_id;
          if (_stmt.isNull(_columnIndexOfRegionId)) {
            _tmpRegion_id = null;
          } else {
            _tmpRegion_id = _stmt.getText(_columnIndexOfRegionId);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          // The constructor takes ten fields. read and roomKey are applied afterwards through
          // setters, with read narrowed from long to int.
          _item = new Greet(_tmpAge,_tmpCreate_time,_tmpGender,_tmpHead_picture,_tmpSender_id,_tmpReceiver_id,_tmp_is_auth,_tmpNickname,_tmpRegion_id,_tmpContent);
          final int _tmpRead;
          _tmpRead = (int) (_stmt.getLong(_columnIndexOfRead));
          _item.setRead(_tmpRead);
          final long _tmpRoomKey;
          // roomKey is copied back so the Greet can later be passed to update or delete and match
          // this same row.
          _tmpRoomKey = _stmt.getLong(_columnIndexOfRoomKey);
          _item.setRoomKey(_tmpRoomKey);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object countUnread(final String receiver_id,
      final Continuation<? super Integer> $completion) {
    // Only rows whose read is exactly 0 are counted. For example, three greets for one receiver
    // with one marked read = 1 gives 2. A null receiver_id matches nothing and gives 0.
    final String _sql = "SELECT COUNT(*) FROM Greet WHERE read = 0 "
            + " AND receiver_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (receiver_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, receiver_id);
        }
        final Integer _result;
        // COUNT(*) yields one row, whose value is narrowed to int before it is returned.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps directly to a String, long or int.
    return Collections.emptyList();
  }
}
