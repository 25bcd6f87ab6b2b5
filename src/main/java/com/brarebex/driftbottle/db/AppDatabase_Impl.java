/*
 * Room database implementation covering six tables: Bottle, Account, Shut, UserInfo, Greet and
 * Market. Each table has a DAO that is created lazily on first request and then cached on this
 * instance. createOpenDelegate supplies the schema version and hashes, the CREATE and DROP
 * statements, and a validator that compares each live table with the expected layout. onOpen hands
 * the connection to the invalidation tracker built in createInvalidationTracker, so table-change
 * notifications work only after the database has been opened. clearAllTables and the tracker name
 * the same six tables, and they must stay in step with the CREATE statements.
 */
package com.brarebex.driftbottle.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.db.AccountDaoImpl;
import app.account.db.BottleDaoImpl;
import app.account.db.GreetDaoImpl;
import app.account.db.MarketDaoImpl;
import app.account.db.ShutDaoImpl;
import app.account.db.UserInfoDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // The DAO fields are volatile so the unlocked first check in each getter reads a fully
    // published instance created by another thread.
    public volatile BottleDao bottleDao;
    public volatile AccountDao accountDao;
    public volatile ShutDao shutDao;
    public volatile UserInfoDao userInfoDao;
    public volatile GreetDao greetDao;
    public volatile MarketDao marketDao;

    // Lets the anonymous open delegate reach internalInitInvalidationTracker on the enclosing
    // database instance.
    public static void initInvalidationTracker(AppDatabase_Impl _this, SQLiteConnection sQLiteConnection) {
        _this.internalInitInvalidationTracker(sQLiteConnection);
    }

    @Override
    public void clearAllTables() {
        // Empties the rows of all six tables but keeps their schema.
        super.performClear(false, "Bottle", "Account", "Shut", "UserInfo", "Greet", "Market");
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no table is tracked through a shadow table or a view mapping.
        // The tracker watches only the six tables named directly.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "Bottle", "Account", "Shut", "UserInfo", "Greet", "Market");
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The schema has no auto-migrations, so moving between versions depends on whatever
        // migrations or fallback the database builder is given.
        return new ArrayList();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec classes are required, which matches the empty auto-migration list
        // above.
        return new HashSet();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface is mapped to the converter classes its implementation reports, so
        // Room can check that those converters were registered.
        HashMap hashMap = new HashMap();
        hashMap.put(BottleDao.class, BottleDaoImpl.getRequiredConverters());
        hashMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
        hashMap.put(ShutDao.class, ShutDaoImpl.getRequiredConverters());
        hashMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
        hashMap.put(GreetDao.class, GreetDaoImpl.getRequiredConverters());
        hashMap.put(MarketDao.class, MarketDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.brarebex.driftbottle.db.AppDatabase
    public GreetDao getGreetDao() {
        GreetDao greetDao;
        // Uses double-checked locking: the fast path returns the cached DAO without a lock. Only
        // the first callers enter the block, where the second null check ensures one GreetDaoImpl
        // is ever created. All the other getters below follow the same pattern.
        if (this.greetDao != null) {
            return this.greetDao;
        }
        synchronized (this) {
            if (this.greetDao == null) {
                this.greetDao = new GreetDaoImpl(this);
            }
            greetDao = this.greetDao;
        }
        return greetDao;
    }

    @Override // com.brarebex.driftbottle.db.AppDatabase
    public MarketDao getMarketDao() {
        MarketDao marketDao;
        if (this.marketDao != null) {
            return this.marketDao;
        }
        synchronized (this) {
            if (this.marketDao == null) {
                this.marketDao = new MarketDaoImpl(this);
            }
            marketDao = this.marketDao;
        }
        return marketDao;
    }

    @Override // com.brarebex.driftbottle.db.AppDatabase
    public UserInfoDao getUserInfoDao() {
        UserInfoDao userInfoDao;
        if (this.userInfoDao != null) {
            return this.userInfoDao;
        }
        synchronized (this) {
            if (this.userInfoDao == null) {
                this.userInfoDao = new UserInfoDaoImpl(this);
            }
            userInfoDao = this.userInfoDao;
        }
        return userInfoDao;
    }

    @Override // com.brarebex.driftbottle.db.AppDatabase
    public AccountDao getAccountDao() {
        AccountDao accountDao;
        if (this.accountDao != null) {
            return this.accountDao;
        }
        synchronized (this) {
            if (this.accountDao == null) {
                this.accountDao = new AccountDaoImpl(this);
            }
            accountDao = this.accountDao;
        }
        return accountDao;
    }

    @Override // com.brarebex.driftbottle.db.AppDatabase
    public BottleDao getBottleDao() {
        BottleDao bottleDao;
        if (this.bottleDao != null) {
            return this.bottleDao;
        }
        synchronized (this) {
            if (this.bottleDao == null) {
                this.bottleDao = new BottleDaoImpl(this);
            }
            bottleDao = this.bottleDao;
        }
        return bottleDao;
    }

    @Override // com.brarebex.driftbottle.db.AppDatabase
    public ShutDao getShutDao() {
        ShutDao shutDao;
        if (this.shutDao != null) {
            return this.shutDao;
        }
        synchronized (this) {
            if (this.shutDao == null) {
                this.shutDao = new ShutDaoImpl(this);
            }
            shutDao = this.shutDao;
        }
        return shutDao;
    }

    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        // The arguments are schema version 9, the identity hash and a legacy hash. The identity
        // hash is the value written into room_master_table during createAllTables, and Room
        // compares the stored value against it when the database is opened.
        return new RoomOpenDelegate(9, "0051e81d67f10f642f802ae41a15afd9", "fd95b732ecf5f6a700a1830dd6ed2a5e") { // from class: com.brarebex.driftbottle.db.AppDatabase_Impl.1
            @Override // androidx.room.RoomOpenDelegate
            public void createAllTables(@NonNull SQLiteConnection sQLiteConnection) {
                // member_id is the primary key, so Bottle holds at most one row per member. Every
                // column is NOT NULL, so entities must supply non-null values for all of them.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `Bottle` (`age` TEXT NOT NULL, `content` TEXT NOT NULL, `create_time` TEXT NOT NULL, `custom` TEXT NOT NULL, `gender` TEXT NOT NULL, `head_picture` TEXT NOT NULL, `member_id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `region_id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`member_id`))");
                // Account is also keyed by member_id. Its create_time is INTEGER, whereas Bottle
                // and UserInfo store create_time as TEXT.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `Account` (`age` TEXT NOT NULL, `gender` TEXT NOT NULL, `head_picture` TEXT NOT NULL, `last_login_time` INTEGER NOT NULL, `member_id` TEXT NOT NULL, `mobile` TEXT NOT NULL, `motto` TEXT NOT NULL, `nickname` TEXT NOT NULL, `region_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `is_auth` TEXT NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`member_id`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `Shut` (`shut_id` TEXT NOT NULL, `shut_device_id` TEXT NOT NULL, `shut_content` TEXT NOT NULL, `shut_end` INTEGER NOT NULL, `isDeviceReason` INTEGER NOT NULL, PRIMARY KEY(`shut_id`))");
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `UserInfo` (`age` TEXT NOT NULL, `birth_date` TEXT NOT NULL, `create_time` TEXT NOT NULL, `gender` TEXT NOT NULL, `head_picture` TEXT NOT NULL, `id` TEXT NOT NULL, `is_auth` TEXT NOT NULL, `mobile` TEXT NOT NULL, `motto` TEXT NOT NULL, `nickname` TEXT NOT NULL, `region_id` TEXT NOT NULL, `update_time` TEXT NOT NULL, `search_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_key is an autoincrement key, while the unique index created next allows at
                // most one Greet row per sender_id and receiver_id pair.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `Greet` (`age` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `gender` TEXT NOT NULL, `head_picture` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `receiver_id` TEXT NOT NULL, `is_auth` TEXT NOT NULL, `nickname` TEXT NOT NULL, `region_id` TEXT NOT NULL, `content` TEXT NOT NULL, `read` INTEGER NOT NULL, `room_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Greet_sender_id_receiver_id` ON `Greet` (`sender_id`, `receiver_id`)");
                // Market holds self_id and target_id pairs. The unique index below keeps each pair
                // to a single row, and the autoincrement room_key is its own key.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `Market` (`self_id` TEXT NOT NULL, `target_id` TEXT NOT NULL, `room_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Market_self_id_target_id` ON `Market` (`self_id`, `target_id`)");
                // The row with id 42 stores the identity hash. INSERT OR REPLACE keeps that one
                // row current if this step runs again.
                SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0051e81d67f10f642f802ae41a15afd9')");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void dropAllTables(@NonNull SQLiteConnection sQLiteConnection) {
                // Drops each of the six tables and leaves room_master_table in place. Dropping a
                // table also removes its indexes, so the two unique indexes need no separate
                // statements.
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `Bottle`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `Account`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `Shut`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `UserInfo`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `Greet`");
                SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `Market`");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onCreate(@NonNull SQLiteConnection sQLiteConnection) {
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onOpen(@NonNull SQLiteConnection sQLiteConnection) {
                // The invalidation tracker is set up here on every open, so observers are
                // registered against the live connection before any queries run.
                AppDatabase_Impl.initInvalidationTracker(AppDatabase_Impl.this, sQLiteConnection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onPostMigrate(@NonNull SQLiteConnection sQLiteConnection) {
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onPreMigrate(@NonNull SQLiteConnection sQLiteConnection) {
                // Room's sync triggers for full-text-search tables are removed before a migration
                // changes the schema.
                DBUtil.dropFtsSyncTriggers(sQLiteConnection);
            }

            @Override // androidx.room.RoomOpenDelegate
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(
                    @NonNull SQLiteConnection sQLiteConnection) {
                // Validation runs table by table in the order Bottle, Account, Shut, UserInfo,
                // Greet, Market. The first mismatch returns a failure that shows the expected and
                // found layouts. The Column arguments are name, type, notNull, primary-key
                // position, default value and created-from. For example, member_id has position 1
                // because it is the sole key column, and every other column has position 0.
                HashMap hashMap = new HashMap(10);
                hashMap.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, 1));
                hashMap.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, 1));
                hashMap.put("custom", new TableInfo.Column("custom", "TEXT", true, 0, null, 1));
                hashMap.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                hashMap.put("head_picture", new TableInfo.Column("head_picture", "TEXT", true, 0, null, 1));
                hashMap.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 1, null, 1));
                hashMap.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap.put("region_id", new TableInfo.Column("region_id", "TEXT", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // Bottle is expected to have no foreign keys and no indexes. An index added by
                // hand to the live table would make the comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("Bottle", hashMap, hashSet, hashSet2);
                // The actual layout is read from the open connection, and TableInfo.equals
                // compares the columns, foreign keys and indexes.
                TableInfo read = TableInfo.read(sQLiteConnection, "Bottle");
                if (!tableInfo.equals(read)) {
                    // The message names the entity class the table maps to, which points to where
                    // the schema definition must change.
                    return new RoomOpenDelegate.ValidationResult(false, "Bottle(com.brarebex.driftbottle.obj.PickUpBean.Bottle).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(12);
                hashMap2.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, 1));
                hashMap2.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                hashMap2.put("head_picture", new TableInfo.Column("head_picture", "TEXT", true, 0, null, 1));
                hashMap2.put("last_login_time", new TableInfo.Column("last_login_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 1, null, 1));
                hashMap2.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
                hashMap2.put("motto", new TableInfo.Column("motto", "TEXT", true, 0, null, 1));
                hashMap2.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap2.put("region_id", new TableInfo.Column("region_id", "TEXT", true, 0, null, 1));
                hashMap2.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("is_auth", new TableInfo.Column("is_auth", "TEXT", true, 0, null, 1));
                hashMap2.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("Account", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(sQLiteConnection, "Account");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Account(com.brarebex.driftbottle.obj.LastTimeListBean.Account).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(5);
                hashMap3.put("shut_id", new TableInfo.Column("shut_id", "TEXT", true, 1, null, 1));
                hashMap3.put("shut_device_id", new TableInfo.Column("shut_device_id", "TEXT", true, 0, null, 1));
                hashMap3.put("shut_content", new TableInfo.Column("shut_content", "TEXT", true, 0, null, 1));
                hashMap3.put("shut_end", new TableInfo.Column("shut_end", "INTEGER", true, 0, null, 1));
                hashMap3.put("isDeviceReason", new TableInfo.Column("isDeviceReason", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("Shut", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(sQLiteConnection, "Shut");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Shut(com.brarebex.driftbottle.obj.Shut).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(13);
                hashMap4.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, 1));
                hashMap4.put("birth_date", new TableInfo.Column("birth_date", "TEXT", true, 0, null, 1));
                hashMap4.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, 1));
                hashMap4.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                hashMap4.put("head_picture", new TableInfo.Column("head_picture", "TEXT", true, 0, null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap4.put("is_auth", new TableInfo.Column("is_auth", "TEXT", true, 0, null, 1));
                hashMap4.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
                hashMap4.put("motto", new TableInfo.Column("motto", "TEXT", true, 0, null, 1));
                hashMap4.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap4.put("region_id", new TableInfo.Column("region_id", "TEXT", true, 0, null, 1));
                hashMap4.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, 1));
                hashMap4.put("search_time", new TableInfo.Column("search_time", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("UserInfo", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(sQLiteConnection, "UserInfo");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenDelegate.ValidationResult(false, "UserInfo(com.brarebex.driftbottle.obj.LoginBean.UserInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(12);
                hashMap5.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, 1));
                hashMap5.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                hashMap5.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                hashMap5.put("head_picture", new TableInfo.Column("head_picture", "TEXT", true, 0, null, 1));
                hashMap5.put("sender_id", new TableInfo.Column("sender_id", "TEXT", true, 0, null, 1));
                hashMap5.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", true, 0, null, 1));
                hashMap5.put("is_auth", new TableInfo.Column("is_auth", "TEXT", true, 0, null, 1));
                hashMap5.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap5.put("region_id", new TableInfo.Column("region_id", "TEXT", true, 0, null, 1));
                hashMap5.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap5.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
                hashMap5.put("room_key", new TableInfo.Column("room_key", "INTEGER", true, 1, null, 1));
                HashSet hashSet9 = new HashSet(0);
                // Greet's expected layout includes the unique ascending index on sender_id and
                // receiver_id, so a missing index or a non-unique one fails validation even when
                // the columns match.
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new TableInfo.Index("index_Greet_sender_id_receiver_id", true, Arrays.asList("sender_id", "receiver_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo5 = new TableInfo("Greet", hashMap5, hashSet9, hashSet10);
                TableInfo read5 = TableInfo.read(sQLiteConnection, "Greet");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Greet(com.brarebex.driftbottle.obj.Greet).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(3);
                hashMap6.put("self_id", new TableInfo.Column("self_id", "TEXT", true, 0, null, 1));
                hashMap6.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 0, null, 1));
                hashMap6.put("room_key", new TableInfo.Column("room_key", "INTEGER", true, 1, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(1);
                // Market's expected layout includes the unique ascending index on self_id and
                // target_id, which mirrors the one created in createAllTables.
                hashSet12.add(new TableInfo.Index("index_Market_self_id_target_id", true, Arrays.asList("self_id", "target_id"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo6 = new TableInfo("Market", hashMap6, hashSet11, hashSet12);
                TableInfo read6 = TableInfo.read(sQLiteConnection, "Market");
                // Market is checked last, so a success here means all six tables matched and the
                // schema is reported valid.
                if (tableInfo6.equals(read6)) {
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
                return new RoomOpenDelegate.ValidationResult(false, "Market(com.brarebex.driftbottle.obj.Market).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
            }
        };
    }
}
