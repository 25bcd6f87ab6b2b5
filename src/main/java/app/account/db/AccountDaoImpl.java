/*
 * Implements AccountDao on Room for the Account table. Each DAO call becomes a suspending block
 * that DBUtil.performSuspending runs on the shared RoomDatabase. Insert, update and delete-all run
 * on a writable connection inside a transaction. The member lookup, the three counts and the
 * filtered search run read-only, outside a transaction. The constructor builds two adapters once:
 * one holds the SQL and column bindings for insert-or-replace, the other for update-by-member_id.
 * Each read method prepares its own statement, binds arguments, maps rows to Account by column
 * name and closes the statement in a finally block. Every method returns Object because it
 * completes through the Kotlin Continuation passed as its last argument.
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

import com.brarebex.driftbottle.db.AccountDao;
import com.brarebex.driftbottle.obj.LastTimeListBean.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDaoImpl implements AccountDao {
  // Every method hands this database to DBUtil.performSuspending, which supplies the connection
  // each lambda receives.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call. It holds the INSERT OR REPLACE
  // text and its 12-column binding.
  public final EntityInsertAdapter<Account> __insertAdapterOfAccount;

  // Used by updateAccounts. It binds the same 12 columns as the insert adapter, plus member_id a
  // second time as the WHERE key.
  public final EntityDeleteOrUpdateAdapter<Account> __updateAdapterOfAccount;

  // Both adapters are assigned here, so they exist before any DAO method can use them.
  public AccountDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAccount = new EntityInsertAdapter<Account>() {
      @Override
      @NonNull
      public String createQuery() {
        // If a row collides on a unique or primary key, SQLite replaces it instead of failing.
        // Inserting an account that is already stored therefore overwrites the stored row.
        return "INSERT OR REPLACE INTO `Account` (`age`,`gender`,`head_picture`,`last_login_time`,`member_id`,`mobile`,`motto`,`nickname`,`region_id`,`create_time`,`is_auth`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds placeholders 1 to 12 in the column order of the query above. Reordering either side
      // without the other shifts values into the wrong columns.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Account entity) {
        // Each text field is checked for null and bound with bindNull in that case, so the column
        // stores SQL NULL. The same pattern repeats for every text column below.
        if (entity.getAge() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAge());
        }
        if (entity.getGender() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getGender());
        }
        if (entity.getHead_picture() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getHead_picture());
        }
        // last_login_time, create_time and read come from primitive getters and are bound as longs
        // with no null check.
        statement.bindLong(4, entity.getLast_login_time());
        if (entity.getMember_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMember_id());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMobile());
        }
        if (entity.getMotto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMotto());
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
        statement.bindLong(10, entity.getCreate_time());
        if (entity.is_auth() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.is_auth());
        }
        statement.bindLong(12, entity.getRead());
      }
    };
    this.__updateAdapterOfAccount = new EntityDeleteOrUpdateAdapter<Account>() {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops the current statement on a constraint violation. An account whose
        // member_id matches no stored row changes nothing and adds no row.
        return "UPDATE OR ABORT `Account` SET `age` = ?,`gender` = ?,`head_picture` = ?,`last_login_time` = ?,`member_id` = ?,`mobile` = ?,`motto` = ?,`nickname` = ?,`region_id` = ?,`create_time` = ?,`is_auth` = ?,`read` = ? WHERE `member_id` = ?";
      }

      // Placeholders 1 to 12 match the SET list in order. Placeholder 13 is the WHERE key.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Account entity) {
        if (entity.getAge() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAge());
        }
        if (entity.getGender() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getGender());
        }
        if (entity.getHead_picture() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getHead_picture());
        }
        statement.bindLong(4, entity.getLast_login_time());
        if (entity.getMember_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMember_id());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMobile());
        }
        if (entity.getMotto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMotto());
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
        statement.bindLong(10, entity.getCreate_time());
        if (entity.is_auth() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.is_auth());
        }
        statement.bindLong(12, entity.getRead());
        // member_id is bound twice: once as a SET value and once as the key, so the row is found
        // and rewritten with its own id. A null member_id binds NULL here, and member_id = NULL
        // matches no row in SQL.
        if (entity.getMember_id() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMember_id());
        }
      }
    };
  }

  @Override
  public Object insert(final List<Account> accounts, final Continuation<? super Unit> $completion) {
    // The arguments false, true ask for a writable connection inside a transaction, so all
    // accounts in the list are written within one transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAccount.insert(_connection, accounts);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateAccounts(final List<Account> accounts,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple applies the bound UPDATE to each account in the list in turn.
      __updateAdapterOfAccount.handleMultiple(_connection, accounts);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    // With no WHERE clause, the statement removes every row of the table.
    final String _sql = "DELETE FROM Account";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Reads the changed-row count from the connection right after the single step, before the
        // finally block closes the statement. That count is the Integer the continuation receives.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findAccountByMemberId(final String id,
      final Continuation<? super Account> $completion) {
    final String _sql = "SELECT * FROM Account WHERE member_id = ?";
    // The arguments true, false ask for a read-only connection with no transaction, the mode every
    // read method in this class uses.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id is bound as NULL. Since member_id = NULL is never true in SQL, the query then
        // finds no row and the result is null.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Column positions are looked up by name once, before stepping, so the mapping does not
        // depend on the column order of SELECT *. A missing column throws here.
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfHeadPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "head_picture");
        final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
        final int _columnIndexOfMemberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "member_id");
        final int _columnIndexOfMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile");
        final int _columnIndexOfMotto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motto");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_id");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfIsAuth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_auth");
        final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
        final Account _result;
        // Only the first matching row is read. If nothing matches, the method returns null.
        if (_stmt.step()) {
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge);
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
          final long _tmpLast_login_time;
          _tmpLast_login_time = _stmt.getLong(_columnIndexOfLastLoginTime);
          final String _tmpMember_id;
          if (_stmt.isNull(_columnIndexOfMemberId)) {
            _tmpMember_id = null;
          } else {
            _tmpMember_id = _stmt.getText(_columnIndexOfMemberId);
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
          final long _tmpCreate_time;
          _tmpCreate_time = _stmt.getLong(_columnIndexOfCreateTime);
          final String _tmp_is_auth;
          if (_stmt.isNull(_columnIndexOfIsAuth)) {
            _tmp_is_auth = null;
          } else {
            _tmp_is_auth = _stmt.getText(_columnIndexOfIsAuth);
          }
          // The Account constructor takes no read value, so read is set after construction.
          _result = new Account(_tmpAge,_tmpGender,_tmpHead_picture,_tmpLast_login_time,_tmpMember_id,_tmpMobile,_tmpMotto,_tmpNickname,_tmpRegion_id,_tmpCreate_time,_tmp_is_auth);
          final int _tmpRead;
          // The stored long is narrowed to int by a plain cast.
          _tmpRead = (int) (_stmt.getLong(_columnIndexOfRead));
          _result.setRead(_tmpRead);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement both on the normal return and when mapping
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object countAccounts(final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, so an empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM Account";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step() && !_stmt.isNull(0)) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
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
  public Object countUnreadAccounts(final Continuation<? super Integer> $completion) {
    // Counts only rows whose read is exactly 0. With 5 rows where 3 have read 0 and 2 have read 1,
    // this returns 3, countReadAccounts returns 2 and countAccounts returns 5. A row holding any
    // other read value is counted by neither of the two read-based counts.
    final String _sql = "SELECT COUNT(*) FROM Account WHERE read = 0";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step() && !_stmt.isNull(0)) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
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
  public Object countReadAccounts(final Continuation<? super Integer> $completion) {
    // Mirror of countUnreadAccounts, matching read = 1 instead of 0.
    final String _sql = "SELECT COUNT(*) FROM Account WHERE read = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step() && !_stmt.isNull(0)) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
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
  public Object findAccountsByFilter(final int minAge, final int maxAge, final int count,
      final String adCode12, final String nickName,
      final Continuation<? super List<Account>> $completion) {
    // A negative age bound or an empty region/nickname switches that filter off.
    final String _sql = "\n    SELECT * FROM Account\n"
            + "    WHERE read = 0\n"
            + "    AND (? <0 OR CAST(age AS INTEGER) >= ?)\n"
            + "    AND (? <0 OR CAST(age AS INTEGER) <= ?)\n"
            + "    AND (? = '' OR SUBSTR(region_id, 1, 2) = ?)\n"
            + "    AND (? = '' OR nickname LIKE '%' || ? || '%')\n"
            + "    ORDER BY last_login_time DESC\n"
            + "    LIMIT ?\n";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Each age bound fills two placeholders: the first tests whether the bound is active, the
        // second is compared against the cast age. With minAge 18 and maxAge -1, a stored age "20"
        // passes, "17" fails, and the upper bound is skipped.
        _stmt.bindLong(_argIndex, minAge);
        _argIndex = 2;
        // CAST(age AS INTEGER) turns the stored text age into a number for the comparison. A NULL
        // age makes the comparison NULL, so such rows drop out whenever an age bound is active.
        _stmt.bindLong(_argIndex, minAge);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, maxAge);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, maxAge);
        _argIndex = 5;
        // adCode12 is compared with the first two characters of region_id. For example, "44"
        // matches "440300" but not "450100".
        if (adCode12 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, adCode12);
        }
        _argIndex = 6;
        if (adCode12 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, adCode12);
        }
        _argIndex = 7;
        // nickName is matched as a substring through LIKE with % on both sides, so "an" matches
        // both "Anna" and "Dan". SQLite LIKE ignores ASCII case by default, and a % or _ inside
        // nickName acts as a wildcard.
        if (nickName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, nickName);
        }
        _argIndex = 8;
        if (nickName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, nickName);
        }
        _argIndex = 9;
        // count feeds LIMIT. In SQLite a negative limit means no limit, and 0 yields an empty
        // list. Only rows with read = 0 qualify, and they come ordered by last_login_time, newest
        // first.
        _stmt.bindLong(_argIndex, count);
        final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "age");
        final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
        final int _columnIndexOfHeadPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "head_picture");
        final int _columnIndexOfLastLoginTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_login_time");
        final int _columnIndexOfMemberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "member_id");
        final int _columnIndexOfMobile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobile");
        final int _columnIndexOfMotto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "motto");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfRegionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region_id");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfIsAuth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_auth");
        final int _columnIndexOfRead = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read");
        // When no row matches, the caller gets this empty list, not null.
        final List<Account> _result = new ArrayList<Account>();
        // Each row is mapped the same way as in findAccountByMemberId: text columns become null
        // when SQL NULL, and read is set after construction.
        while (_stmt.step()) {
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge);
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
          final long _tmpLast_login_time;
          _tmpLast_login_time = _stmt.getLong(_columnIndexOfLastLoginTime);
          final String _tmpMember_id;
          if (_stmt.isNull(_columnIndexOfMemberId)) {
            _tmpMember_id = null;
          } else {
            _tmpMember_id = _stmt.getText(_columnIndexOfMemberId);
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
          final long _tmpCreate_time;
          _tmpCreate_time = _stmt.getLong(_columnIndexOfCreateTime);
          final String _tmp_is_auth;
          if (_stmt.isNull(_columnIndexOfIsAuth)) {
            _tmp_is_auth = null;
          } else {
            _tmp_is_auth = _stmt.getText(_columnIndexOfIsAuth);
          }
          final Account _item;
          _item = new Account(_tmpAge,_tmpGender,_tmpHead_picture,_tmpLast_login_time,_tmpMember_id,_tmpMobile,_tmpMotto,_tmpNickname,_tmpRegion_id,_tmpCreate_time,_tmp_is_auth);
          final int _tmpRead;
          _tmpRead = (int) (_stmt.getLong(_columnIndexOfRead));
          _item.setRead(_tmpRead);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column binds directly as text or a long, so this DAO declares no type converters.
    return Collections.emptyList();
  }
}
