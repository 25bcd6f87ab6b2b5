/*
 * Stores and reads user profile rows in a SQLite table named UserInfo through Room, with each
 * query exposed as a suspending call that delivers its result through the passed Continuation.
 * Every query method prepares one statement inside a DBUtil.performSuspending block on the shared
 * RoomDatabase, binds its arguments, steps through the rows and closes the statement in a finally
 * block. Reads pass twelve nullable text columns to the UserInfo constructor and then set
 * search_time separately through a setter. Writes go through one insert adapter built in the
 * constructor, so its column list and its bind positions must change together.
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
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.brarebex.driftbottle.db.UserInfoDao;
import com.brarebex.driftbottle.obj.LoginBean.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
  // The database that every method runs against; reads pass the flags true, false (read-only, no
  // transaction) and writes pass false, true (writable, inside a transaction).
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; its createQuery column list fixes
  // which of the positions 1 to 13 each value in bind goes to.
  public final EntityInsertAdapter<UserInfo> __insertAdapterOfUserInfo;

  public UserInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each nullable text getter is checked before binding because a null has to go in through
    // bindNull as SQL NULL rather than through bindText; position n matches the nth column named
    // in createQuery, so gender, fourth in that list, binds at 4.
    this.__insertAdapterOfUserInfo = new EntityInsertAdapter<UserInfo>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final UserInfo entity) {
        if (entity.getAge() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAge());
        }
        if (entity.getBirth_date() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBirth_date());
        }
        if (entity.getCreate_time() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCreate_time());
        }
        if (entity.getGender() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getGender());
        }
        if (entity.getHead_picture() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getHead_picture());
        }
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getId());
        }
        if (entity.is_auth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.is_auth());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMobile());
        }
        if (entity.getMotto() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMotto());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getNickname());
        }
        if (entity.getRegion_id() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRegion_id());
        }
        if (entity.getUpdate_time() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUpdate_time());
        }
        // search_time is bound with bindLong and no null check, so this column always receives a
        // number.
        statement.bindLong(13, entity.getSearch_time());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that when a new row collides with a stored row on a primary key or
        // unique constraint, the stored row is removed first, so inserting a profile whose key
        // already exists overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `UserInfo` (`age`,`birth_date`,`create_time`,`gender`,`head_picture`,`id`,`is_auth`,`mobile`,`motto`,`nickname`,`region_id`,`update_time`,`search_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  // Empty because every column maps to a String or a long that SQLite binds directly, so no type
  // converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Resolves to the first row whose id matches, mapped to a UserInfo, or to null when no row
  // matches.
  @Override
  public Object getUserInfoById(final String id, final Continuation<? super UserInfo> $completion) {
    final String _sql = "SELECT * FROM UserInfo WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds SQL NULL, and since id = NULL is never true in SQL, the query then finds
        // no row and the method returns null.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Columns are found by name rather than by position, so the order in which SELECT *
        // returns them does not matter; a column missing from the table makes
        // getColumnIndexOrThrow throw instead of reading the wrong value.
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfBirthDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birth_date");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfHeadPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "head_picture");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsAuth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_auth");
        final int _columnIndexOfMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile");
        final int _columnIndexOfMotto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motto");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_id");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfSearchTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_time");
        final UserInfo _result;
        // step() is called only once, so if several rows shared the same id only the first one
        // returned would be mapped.
        if (_stmt.step()) {
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge);
          }
          final String _tmpBirth_date;
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirth_date = null;
          } else {
            _tmpBirth_date = _stmt.getText(_columnIndexOfBirthDate);
          }
          final String _tmpCreate_time;
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreate_time = null;
          } else {
            _tmpCreate_time = _stmt.getText(_columnIndexOfCreateTime);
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
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpIs_auth;
          if (_stmt.isNull(_columnIndexOfIsAuth)) {
            _tmpIs_auth = null;
          } else {
            _tmpIs_auth = _stmt.getText(_columnIndexOfIsAuth);
          }
          final String _tmpMobile;
          if (_stmt.isNull(_columnIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _stmt.getText(_columnIndexOfMobile);
          }
          final String _tmpMotto;
          if (_stmt.isNull(_columnIndexOfMotto)) {
            _tmpMotto = null;
          } else {
            _tmpMotto = _stmt.getText(_columnIndexOfMotto);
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
          final String _tmpUpdate_time;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdate_time = null;
          } else {
            _tmpUpdate_time = _stmt.getText(_columnIndexOfUpdateTime);
          }
          // search_time is not a constructor argument, so it is set after construction; getLong
          // yields 0 if that column held NULL.
          _result = new UserInfo(_tmpAge,_tmpBirth_date,_tmpCreate_time,_tmpGender,_tmpHead_picture,_tmpId,_tmpIs_auth,_tmpMobile,_tmpMotto,_tmpNickname,_tmpRegion_id,_tmpUpdate_time);
          _result.setSearch_time(_stmt.getLong(_columnIndexOfSearchTime));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Resolves to the number of rows in UserInfo.
  @Override
  public Object countUserInfos(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM UserInfo";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // COUNT(*) returns exactly one row even for an empty table, holding 0, so for this query
        // the result is a number and not null.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // SQLite hands the count back as a long, and the cast narrows it to the Integer the
            // Continuation expects.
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

  @Override
  public Object getRecentUserInfos(final int limit,
      final Continuation<? super List<UserInfo>> $completion) {
    // Rows come back with the largest search_time first and the bound limit caps their number, so
    // limit 3 on a table of 10 rows yields the 3 most recent, and limit 0 yields none; in SQLite a
    // negative LIMIT sets no cap.
    final String _sql = "SELECT * FROM UserInfo ORDER BY search_time DESC LIMIT?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The single placeholder sits after LIMIT, so the limit is bound at position 1.
        _stmt.bindLong(_argIndex, limit);
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfBirthDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birth_date");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfHeadPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "head_picture");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfIsAuth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_auth");
        final int _columnIndexOfMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile");
        final int _columnIndexOfMotto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motto");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_id");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfSearchTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_time");
        // The list starts empty and stays empty when nothing matches, so callers receive an empty
        // list rather than null.
        final List<UserInfo> _result = new ArrayList<UserInfo>();
        while (_stmt.step()) {
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge);
          }
          final String _tmpBirth_date;
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirth_date = null;
          } else {
            _tmpBirth_date = _stmt.getText(_columnIndexOfBirthDate);
          }
          final String _tmpCreate_time;
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreate_time = null;
          } else {
            _tmpCreate_time = _stmt.getText(_columnIndexOfCreateTime);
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
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpIs_auth;
          if (_stmt.isNull(_columnIndexOfIsAuth)) {
            _tmpIs_auth = null;
          } else {
            _tmpIs_auth = _stmt.getText(_columnIndexOfIsAuth);
          }
          final String _tmpMobile;
          if (_stmt.isNull(_columnIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _stmt.getText(_columnIndexOfMobile);
          }
          final String _tmpMotto;
          if (_stmt.isNull(_columnIndexOfMotto)) {
            _tmpMotto = null;
          } else {
            _tmpMotto = _stmt.getText(_columnIndexOfMotto);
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
          final String _tmpUpdate_time;
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdate_time = null;
          } else {
            _tmpUpdate_time = _stmt.getText(_columnIndexOfUpdateTime);
          }
          final UserInfo _item = new UserInfo(_tmpAge,_tmpBirth_date,_tmpCreate_time,_tmpGender,_tmpHead_picture,_tmpId,_tmpIs_auth,_tmpMobile,_tmpMotto,_tmpNickname,_tmpRegion_id,_tmpUpdate_time);
          // As in getUserInfoById, search_time is filled in after construction because the
          // constructor does not take it.
          _item.setSearch_time(_stmt.getLong(_columnIndexOfSearchTime));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM UserInfo";
    // Unlike the reads, this runs with writable, transactional flags, because it modifies the
    // table.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE produces no result rows, so a single step runs the whole statement.
        _stmt.step();
        // Reads the connection's changed-row count after the delete, so a table holding 5 rows
        // yields 5 and an empty table yields 0.
        final int _result = SQLiteConnectionUtil.getTotalChangedRows(_connection);
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Hands the insert to insertUserInfo on a writable connection inside a transaction and resolves
  // to Unit when it finishes.
  @Override
  public Object insert(final UserInfo user, final Continuation<? super Unit> $completion) {
      return DBUtil.performSuspending(__db, false, true, (_connection) -> insertUserInfo(user, _connection), $completion);
  }

  // Kept separate so the lambda above has a method that returns Unit, the value its Continuation
  // expects; it needs a connection that is already open, such as the one performSuspending
  // supplies, and it writes through the shared insert adapter.
  public final Unit insertUserInfo(UserInfo user, SQLiteConnection _connection) {
    __insertAdapterOfUserInfo.insert(_connection, user);
    return Unit.INSTANCE;
  }
}
