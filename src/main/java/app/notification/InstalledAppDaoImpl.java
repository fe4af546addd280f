/*
 * Implements InstalledAppDao on a Room database. The constructor builds one insertion adapter and
 * four reusable SQL statements against the same database. Each write method binds its arguments
 * and runs the statement inside a transaction through CoroutinesRoom.execute with the transaction
 * flag set. The two reads fill a pooled RoomSQLiteQuery, map every cursor row into an
 * InstalledApp, and release the cursor and query in a finally block. All SQL runs inside
 * Callables, so nothing reaches the database until the coroutine machinery invokes them.
 */
package app.notification;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InstalledAppDaoImpl implements InstalledAppDao {
    /**
     * Shared by the adapter, every statement and every query; each transaction here begins and
     * ends on it.
     */
    public final RoomDatabase __db;
    /**
     * Room reuses the compiled INSERT, and bind() below fills its five placeholders for each row.
     */
    public final EntityInsertionAdapter<InstalledApp> __insertionAdapterOfInstalledApp;
    public final SharedSQLiteStatement __incrementNotificationStatement;
    public final SharedSQLiteStatement __incrementClickStatement;
    public final SharedSQLiteStatement __blackListStatement;
    public final SharedSQLiteStatement __deleteAllStatement;

    public InstalledAppDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfInstalledApp = new EntityInsertionAdapter<InstalledApp>(this.__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that the table's constraints reject is skipped without
                // error. Re-inserting a conflicting app therefore keeps the stored counters and
                // blacklist flag instead of resetting them.
                return "INSERT OR IGNORE INTO `InstalledApp` (`package_name`,`app_name`,`notification_count`,`click_count`,`is_black_listed`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InstalledApp value) {
                // Placeholders are numbered from 1 in the INSERT's column order, and a null name
                // binds as SQL NULL rather than throwing.
                if (value.packageName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.packageName);
                }

                if (value.appName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.appName);
                }

                statement.bindLong(3, value.notificationCount);
                statement.bindLong(4, value.clickCount);
                // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as
                // nonzero-means-true.
                statement.bindLong(5, value.isBlackListed ? 1L : 0L);
            }
        };
        // A SharedSQLiteStatement compiles its SQL once and hands the same statement out through
        // acquire() while it is free. release() must follow each use so the statement can be
        // handed out again.
        this.__incrementNotificationStatement = new SharedSQLiteStatement(this.__db) {
            @Override
            public String createQuery() {
                // Rows are matched by app_name, not package_name, so every row sharing a display
                // name is incremented at once. For example, two packages both named X each gain 1.
                return "UPDATE installedapp SET notification_count = notification_count + 1 WHERE app_name = ?";
            }
        };
        this.__incrementClickStatement = new SharedSQLiteStatement(this.__db) {
            @Override
            public String createQuery() {
                // The addition happens inside the statement, so no count read earlier in Java is
                // written back over a newer one.
                return "UPDATE installedapp SET click_count = click_count + 1 WHERE package_name = ?";
            }
        };
        this.__blackListStatement = new SharedSQLiteStatement(this.__db) {
            @Override
            public String createQuery() {
                // The flag is placeholder 1 and the package is placeholder 2, matching the bind
                // order in setBlackListed.
                return "UPDATE installedapp SET is_black_listed = ? WHERE package_name = ?";
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(this.__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed, blacklisted or not.
                return "DELETE FROM installedapp";
            }
        };
    }

    @Override
    public Object insert(final InstalledApp installedApp, Continuation<? super Unit> $completion) {
        // The true argument makes Room run the callable inside a transaction, and the caller
        // suspends until it returns.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                InstalledAppDaoImpl.this.__db.assertNotSuspendingTransaction();
                // If insert throws, setTransactionSuccessful is never reached, and endTransaction
                // in the finally block rolls the write back.
                InstalledAppDaoImpl.this.__db.beginTransaction();

                try {
                    InstalledAppDaoImpl.this.__insertionAdapterOfInstalledApp.insert(installedApp);
                    InstalledAppDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InstalledAppDaoImpl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object incrementNotificationCount(final String appName, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The bound value stays on the shared statement until release, so binding must
                // happen between acquire and release.
                SupportSQLiteStatement _stmt = InstalledAppDaoImpl.this.__incrementNotificationStatement.acquire();
                // A null name binds NULL. Since "= NULL" is never true in SQL, the call then
                // updates no row and still succeeds.
                if (appName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, appName);
                }

                InstalledAppDaoImpl.this.__db.assertNotSuspendingTransaction();
                InstalledAppDaoImpl.this.__db.beginTransaction();

                try {
                    // The affected-row count is ignored, so a name with no matching row is a
                    // silent no-op.
                    _stmt.executeUpdateDelete();
                    InstalledAppDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InstalledAppDaoImpl.this.__db.endTransaction();
                    // Release sits in the same finally block after endTransaction, so the shared
                    // statement is returned even when the update throws.
                    InstalledAppDaoImpl.this.__incrementNotificationStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object incrementClickCount(final String packageName, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = InstalledAppDaoImpl.this.__incrementClickStatement.acquire();
                if (packageName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, packageName);
                }

                InstalledAppDaoImpl.this.__db.assertNotSuspendingTransaction();
                InstalledAppDaoImpl.this.__db.beginTransaction();

                try {
                    // For example, a row at click_count 4 becomes 5; if no row has the package,
                    // nothing changes.
                    _stmt.executeUpdateDelete();
                    InstalledAppDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InstalledAppDaoImpl.this.__db.endTransaction();
                    InstalledAppDaoImpl.this.__incrementClickStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object setBlackListed(final String packageName, final boolean isBlackListed, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = InstalledAppDaoImpl.this.__blackListStatement.acquire();
                // The flag is bound first because it is placeholder 1; the package is placeholder
                // 2.
                _stmt.bindLong(1, isBlackListed ? 1L : 0L);
                if (packageName == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, packageName);
                }

                InstalledAppDaoImpl.this.__db.assertNotSuspendingTransaction();
                InstalledAppDaoImpl.this.__db.beginTransaction();

                try {
                    _stmt.executeUpdateDelete();
                    InstalledAppDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InstalledAppDaoImpl.this.__db.endTransaction();
                    InstalledAppDaoImpl.this.__blackListStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Nothing is bound, but acquire and release still pair up so the statement stays
                // reusable.
                SupportSQLiteStatement _stmt = InstalledAppDaoImpl.this.__deleteAllStatement.acquire();
                InstalledAppDaoImpl.this.__db.assertNotSuspendingTransaction();
                InstalledAppDaoImpl.this.__db.beginTransaction();

                try {
                    _stmt.executeUpdateDelete();
                    InstalledAppDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    InstalledAppDaoImpl.this.__db.endTransaction();
                    InstalledAppDaoImpl.this.__deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllOrderedByClicks(Continuation<? super List<InstalledApp>> completion) {
        // desc puts the most-clicked apps first; SQL leaves the order of equal click counts
        // unspecified.
        String sql = "SELECT * FROM installedapp ORDER BY click_count desc";
        // 0 is the number of bound arguments. The query object comes from Room's pool and goes
        // back after the cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<InstalledApp>> callable = new Callable<List<InstalledApp>>() {
            @Override
            public List<InstalledApp> call() {
                ArrayList<InstalledApp> _result;
                Cursor _cursor = DBUtil.query(InstalledAppDaoImpl.this.__db, _statement, false, null);

                try {
                    // Column indexes are looked up by name once per query, so the table's column
                    // order does not matter. A missing column throws before any row is read.
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
                    int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_count");
                    int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
                    int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_black_listed");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // never null.
                    _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }

                        String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }

                        int _tmpNotificationCount = _cursor.getInt(_cursorIndexOfNotificationCount);
                        int _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
                        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives
                        // false.
                        boolean _tmpIsBlackListed = _cursor.getInt(_cursorIndexOfIsBlackListed) != 0;
                        _result.add(new InstalledApp(_tmpPackageName, _tmpAppName, _tmpNotificationCount, _tmpClickCount, _tmpIsBlackListed));
                    }
                } finally {
                    _cursor.close();
                    // Releasing returns the query to Room's pool, so this callable may run only
                    // once; after release, the query can go to another caller.
                    _statement.release();
                }

                return _result;
            }
        };
        // false runs this plain read without a wrapping transaction.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, completion);
    }

    @Override
    public Object findByPackageName(String packageName, Continuation<? super List<InstalledApp>> completion) {
        // The result is a list rather than one app: it is empty when the package is unknown and
        // holds every row when the name appears more than once.
        String sql = "SELECT * FROM installedapp WHERE package_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        // The argument is bound when the method is called, before the callable runs. A null value
        // matches no row.
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<InstalledApp>> callable = new Callable<List<InstalledApp>>() {
            @Override
            public List<InstalledApp> call() {
                ArrayList<InstalledApp> _result;
                Cursor _cursor = DBUtil.query(InstalledAppDaoImpl.this.__db, _statement, false, null);

                try {
                    int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
                    int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_count");
                    int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
                    int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_black_listed");
                    _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }

                        String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }

                        int _tmpNotificationCount = _cursor.getInt(_cursorIndexOfNotificationCount);
                        int _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
                        boolean _tmpIsBlackListed = _cursor.getInt(_cursorIndexOfIsBlackListed) != 0;
                        _result.add(new InstalledApp(_tmpPackageName, _tmpAppName, _tmpNotificationCount, _tmpClickCount, _tmpIsBlackListed));
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return _result;
            }
        };
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, completion);
    }
}
