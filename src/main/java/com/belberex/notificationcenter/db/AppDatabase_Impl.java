/*
 * Implements AppDatabase in the shape Room expects. createOpenHelper wraps a RoomOpenHelper
 * delegate, which creates, drops, validates and opens the two tables, in the SQLite open helper
 * built from the DatabaseConfiguration. Room calls createOpenHelper and createInvalidationTracker
 * while it initialises the database. The delegate's onOpen stores the connection in mDatabase
 * before any callback or query uses it. The CREATE TABLE statements and the TableInfo built in
 * onValidateSchema must describe the same columns, or opening fails validation. The DAO getters
 * create one NotificationDaoImpl and one InstalledAppDaoImpl on first use and return the same
 * instance afterwards.
 */
package com.belberex.notificationcenter.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.notification.InstalledAppDao;
import app.notification.InstalledAppDaoImpl;
import app.notification.NotificationDao;
import app.notification.NotificationDaoImpl;

/**
 * Implementation of AppDatabase in the form Room 2.6.1 generates; the build runs no annotation
 * processor. Column names and types follow the SQL of the DAO impls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the unlocked fast path in the getter sees a DAO that another thread fully
  // constructed under the lock.
  private volatile NotificationDao _notificationDao;

  private volatile InstalledAppDao _installedAppDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 must equal the version in AppDatabase's @Database. On open, RoomOpenHelper compares it
    // with the stored version and, when the file is older, runs the migrations given in config.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. Only id, post_time
        // and is_favorite are NOT NULL, matching the notNull flags checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `notification_content` TEXT, `title` TEXT, `subTitle` TEXT, `text` TEXT, `big_text` TEXT, `icon_res_id` INTEGER, `color` INTEGER, `post_time` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL)");
        // package_name is the primary key, so the table has at most one row per package. The three
        // integer columns are NOT NULL and the TEXT app_name may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InstalledApp` (`package_name` TEXT NOT NULL, `app_name` TEXT, `notification_count` INTEGER NOT NULL, `click_count` INTEGER NOT NULL, `is_black_listed` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash string is passed below as the expected identity hash, and RoomOpenHelper
        // compares the stored value with it on each open. A schema change therefore has to change
        // both.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff32132546ae465401df18bd6a8fcd63')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this when it recreates the database instead of migrating. Both
        // tables are dropped so that createAllTables can rebuild them, and then the callbacks are
        // told.
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        db.execSQL("DROP TABLE IF EXISTS `InstalledApp`");
        // mCallbacks may be null when no callbacks were added, so it is read once into a local and
        // checked before the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored first, then the invalidation tracker sets up its change
        // tracking on it, and only then do the onOpen callbacks run, so they can already query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are dropped before a migration. createAllTables creates none
        // here, so the call finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, affinity, notNull, position in the primary key (1 for the
        // key, 0 otherwise), default value and origin. For example, id is INTEGER, not null and at
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(11);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notification_content", new TableInfo.Column("notification_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("big_text", new TableInfo.Column("big_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("icon_res_id", new TableInfo.Column("icon_res_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("post_time", new TableInfo.Column("post_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        // TableInfo.read reads the table as it exists in the file. Any missing, extra, retyped or
        // nullability-changed column makes it differ from the expected info.
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          // RoomOpenHelper fails the open with this text, which lists the expected table beside
          // the one found.
          return new RoomOpenHelper.ValidationResult(false, "Notification(app.notification.DbNotification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsInstalledApp = new HashMap<String, TableInfo.Column>(5);
        _columnsInstalledApp.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApp.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApp.put("notification_count", new TableInfo.Column("notification_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApp.put("click_count", new TableInfo.Column("click_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApp.put("is_black_listed", new TableInfo.Column("is_black_listed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstalledApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstalledApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstalledApp = new TableInfo("InstalledApp", _columnsInstalledApp, _foreignKeysInstalledApp, _indicesInstalledApp);
        final TableInfo _existingInstalledApp = TableInfo.read(db, "InstalledApp");
        if (!_infoInstalledApp.equals(_existingInstalledApp)) {
          return new RoomOpenHelper.ValidationResult(false, "InstalledApp(app.notification.InstalledApp).\n"
                  + " Expected:\n" + _infoInstalledApp + "\n"
                  + " Found:\n" + _existingInstalledApp);
        }
        // Both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ff32132546ae465401df18bd6a8fcd63", "f034c9c255c60e9c122cacfad895ca2c");
    // The database file is named config.name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory taken from config decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // exactly the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification","InstalledApp");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `InstalledApp`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction also runs when a delete throws. In that case setTransactionSuccessful was
      // not reached, and both deletes roll back.
      super.endTransaction();
      // The checkpoint moves WAL content into the main file so that VACUUM can shrink it. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction, such as one from runInTransaction, is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO uses type converters, so each maps to an empty list and the builder need not
    // supply any.
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InstalledAppDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so no specs are required and getAutoMigrations returns an
    // empty list. Only migrations added to the builder apply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NotificationDao notificationDao() {
    // Once the DAO exists it is returned without locking. The second null check under the lock
    // stops two racing threads from each building one.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public InstalledAppDao installedAppDao() {
    if (_installedAppDao != null) {
      return _installedAppDao;
    } else {
      synchronized(this) {
        if(_installedAppDao == null) {
          _installedAppDao = new InstalledAppDaoImpl(this);
        }
        return _installedAppDao;
      }
    }
  }
}
