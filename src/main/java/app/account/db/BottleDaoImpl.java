/*
 * Stores, deletes and reads PickUpBean.Bottle records in the Bottle table of a Room database.
 * Every DAO method wraps its SQL in DBUtil.performSuspending on the shared __db and hands the
 * result back through the Kotlin Continuation. Writes run on a writable connection inside a
 * transaction, and reads run on a read-only connection without one. The two adapters built in the
 * constructor hold the insert and the delete-by-member_id statements used by the list methods. The
 * other methods prepare their own SQL and map result rows back to Bottle objects by column name.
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

import com.brarebex.driftbottle.db.BottleDao;
import com.brarebex.driftbottle.obj.PickUpBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each public method returns Object because it is a Kotlin suspend function seen from Java: the
 * value is either the result or the coroutine suspension marker, and the real result arrives
 * through $completion.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BottleDaoImpl implements BottleDao {
  // Every method in this class runs its statements against this one database, so they all share
  // its transactions.
  public final RoomDatabase __db;

  // Built once in the constructor and reused for each insert call; it holds only the SQL and the
  // binding rules, and each call supplies the connection.
  public final EntityInsertAdapter<PickUpBean.Bottle> __insertAdapter;

  // Deletes by member_id alone, so a Bottle's other fields play no part in which rows are removed.
  public final EntityDeleteOrUpdateAdapter<PickUpBean.Bottle> __deleteAdapter;

  public BottleDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<PickUpBean.Bottle>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final PickUpBean.Bottle entity) {
        // Bind positions 1 to 10 follow the column order in createQuery below, so changing one
        // list means changing the other. Each text field that is null is bound as SQL NULL instead
        // of being passed to bindText.
        if (entity.getAge() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAge());
        }
        if (entity.getContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getContent());
        }
        if (entity.getCreate_time() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCreate_time());
        }
        if (entity.getCustom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCustom());
        }
        if (entity.getGender() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getGender());
        }
        if (entity.getHead_picture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getHead_picture());
        }
        if (entity.getMember_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMember_id());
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
        // type is a primitive int, so it needs no null check and is bound as a long.
        statement.bindLong(10, entity.getType());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is replaced rather than
        // making the insert fail.
        return "INSERT OR REPLACE INTO `Bottle` (`age`,`content`,`create_time`,`custom`,`gender`,`head_picture`,`member_id`,`nickname`,`region_id`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapter = new EntityDeleteOrUpdateAdapter<PickUpBean.Bottle>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PickUpBean.Bottle entity) {
        // member_id is the only bound value. A null id binds NULL, and member_id = NULL is never
        // true in SQL, so such a Bottle deletes nothing.
        if (entity.getMember_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMember_id());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Bottle` WHERE `member_id` = ?";
      }
    };
  }

  @Override
  public Object insert(final List<PickUpBean.Bottle> bottles,
      final Continuation<? super Unit> $completion) {
    // The flags (false, true) ask for a writable connection inside a transaction. The whole list
    // is therefore inserted as one unit, and an exception partway through rolls the earlier rows
    // back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, bottles);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final List<PickUpBean.Bottle> bottles,
      final Continuation<? super Integer> $completion) {
    // handleMultiple runs the delete once per Bottle and returns the total rows removed. For
    // example, one id that matches a row and one that matches none gives 1.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __deleteAdapter.handleMultiple(_connection, bottles);
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    // Removes every row in the Bottle table.
    final String _sql = "delete from Bottle";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE. The changed-row count is read from the same connection
        // right afterwards, before any other statement can overwrite it, so clearing 5 rows
        // returns 5.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object query(final int limit, final Continuation<? super List<PickUpBean.Bottle>> $completion) {
    // The limit is bound at run time. In SQLite a limit of 0 returns no rows and a negative limit
    // means no upper bound. create_time is bound as text on insert, so the DESC order is
    // newest-first only as far as those stored values sort that way.
    final String _sql = "SELECT * FROM Bottle ORDER BY create_time DESC LIMIT?";
    // Reads use (true, false): a read-only connection with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        // Columns are looked up by name because SELECT * returns them in table-definition order.
        // getColumnIndexOrThrow fails at once if the table lacks a column.
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfCustom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "custom");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfHeadPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "head_picture");
        final int _columnIndexOfMemberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "member_id");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final List<PickUpBean.Bottle> _result = new ArrayList<PickUpBean.Bottle>();
        // Each step yields one row until none are left, so an empty table gives an empty list
        // rather than null.
        while (_stmt.step()) {
          final PickUpBean.Bottle _item;
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpCreate_time;
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreate_time = null;
          } else {
            _tmpCreate_time = _stmt.getText(_columnIndexOfCreateTime);
          }
          final String _tmpCustom;
          if (_stmt.isNull(_columnIndexOfCustom)) {
            _tmpCustom = null;
          } else {
            _tmpCustom = _stmt.getText(_columnIndexOfCustom);
          }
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
          final String _tmpMember_id;
          if (_stmt.isNull(_columnIndexOfMemberId)) {
            _tmpMember_id = null;
          } else {
            _tmpMember_id = _stmt.getText(_columnIndexOfMemberId);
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
          // The constructor takes only the nine text fields. type is applied afterwards through
          // setType, after being read as a long and narrowed to int.
          _item = new PickUpBean.Bottle(_tmpAge,_tmpContent,_tmpCreate_time,_tmpCustom,_tmpGender,_tmpHead_picture,_tmpMember_id,_tmpNickname,_tmpRegion_id);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findByMemberId(final String memberId,
      final Continuation<? super PickUpBean.Bottle> $completion) {
    // Looks up a bottle by member_id.
    final String _sql = "SELECT * FROM Bottle WHERE member_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null memberId binds NULL, which no row equals in SQL, so the method then resolves to
        // null.
        if (memberId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, memberId);
        }
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfCustom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "custom");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfHeadPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "head_picture");
        final int _columnIndexOfMemberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "member_id");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final PickUpBean.Bottle _result;
        // Only the first matching row is read and any further matches are ignored. When there is
        // no match, the method returns null instead of throwing.
        if (_stmt.step()) {
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge);
          }
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          final String _tmpCreate_time;
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreate_time = null;
          } else {
            _tmpCreate_time = _stmt.getText(_columnIndexOfCreateTime);
          }
          final String _tmpCustom;
          if (_stmt.isNull(_columnIndexOfCustom)) {
            _tmpCustom = null;
          } else {
            _tmpCustom = _stmt.getText(_columnIndexOfCustom);
          }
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
          final String _tmpMember_id;
          if (_stmt.isNull(_columnIndexOfMemberId)) {
            _tmpMember_id = null;
          } else {
            _tmpMember_id = _stmt.getText(_columnIndexOfMemberId);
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
          _result = new PickUpBean.Bottle(_tmpAge,_tmpContent,_tmpCreate_time,_tmpCustom,_tmpGender,_tmpHead_picture,_tmpMember_id,_tmpNickname,_tmpRegion_id);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _result.setType(_tmpType);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    // Counts all rows in the Bottle table.
    final String _sql = "SELECT COUNT(*) FROM Bottle";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // SQLite returns a single row for COUNT(*), and its value is narrowed from long to int
        // before it is returned.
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
    // The list is empty because every column maps directly to a String or an int.
    return Collections.emptyList();
  }
}
