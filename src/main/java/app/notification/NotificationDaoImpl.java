/*
 * Reads and writes the notification table through a Room database: suspend writes, counts, a
 * latest-row lookup and paged search results. Every write runs between beginTransaction,
 * setTransactionSuccessful and endTransaction, so a failure rolls it back. Shared statements are
 * acquired before binding and released in finally so later calls can reuse them. The search
 * methods share one filter: the text matched as a substring of the title, the text or the app name
 * from the joined installedapp table, a minimum post time, and an optional package list whose size
 * sets the number of placeholders. countMatching and deleteMatching use the same non-favorite
 * filter, so for the same arguments the count equals the number of rows the delete removes.
 */
package app.notification;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.DataSource;
import androidx.paging.LegacyPagingSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds one database plus four statements built against it in the constructor and reused for the
 * life of the object.
 */
public final class NotificationDaoImpl implements NotificationDao {
    public final RoomDatabase database;
    /**
     * Maps a DbNotification to the eleven insert placeholders in bind; in this class only insert
     * uses it.
     */
    public final EntityInsertionAdapter<DbNotification> insertionAdapter;
    /**
     * Shared delete for a single id; index 1 must be bound on each use before it runs.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Index 1 takes the favorite flag as 1 or 0 and index 2 the id, in the order the placeholders
     * appear in its UPDATE.
     */
    public final SharedSQLiteStatement updateFavoriteStatement;
    /**
     * Has no placeholders, so it can run right after being acquired.
     */
    public final SharedSQLiteStatement deleteNonFavoriteStatement;
    public NotificationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DbNotification>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL instead of 0. OR REPLACE makes a row with
                // a conflicting id overwrite the old one instead of failing. The placeholder order
                // follows the column list, so indices 1 to 11 in bind() must match it.
                return "INSERT OR REPLACE INTO `Notification` (`id`,`package_name`,`notification_content`,`title`,`subTitle`,`text`,`big_text`,`icon_res_id`,`color`,`post_time`,`is_favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DbNotification notification) {
                statement.bindLong(1, notification.notificationId);
                // Each nullable text field binds NULL explicitly rather than passing null to
                // bindString; indices 2 to 7 follow this pattern.
                if (notification.packageName == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, notification.packageName);
                }
                if (notification.content == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, notification.content);
                }
                if (notification.title == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, notification.title);
                }
                if (notification.subTitle == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, notification.subTitle);
                }
                if (notification.text == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, notification.text);
                }
                if (notification.bigText == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, notification.bigText);
                }
                // iconResId and color are boxed Integers, so a null becomes a NULL column rather
                // than 0.
                if (notification.iconResId == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindLong(8, notification.iconResId);
                }
                if (notification.color == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindLong(9, notification.color);
                }
                // postTime is a primitive long and is always bound as a number.
                statement.bindLong(10, notification.postTime);
                // Stores the boolean as 1 or 0, which is what the "is_favorite is 0" and "is 1"
                // filters in the queries below compare against.
                statement.bindLong(11, notification.isFavorite ? 1L : 0L);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM notification WHERE notification.id = ?";
            }
        };
        this.updateFavoriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE notification SET is_favorite = ? WHERE id = ?";
            }
        };
        this.deleteNonFavoriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows with is_favorite 1 are kept; all other rows go.
                return "DELETE FROM notification WHERE notification.is_favorite is 0";
            }
        };
    }

    @Override
    public Object deleteNonFavorites(Continuation<? super Unit> continuation) {
        // The true argument tells CoroutinesRoom the block needs a transaction; the callable
        // returns Unit because the suspend caller expects no value.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before use and released in the finally, so the next
                // caller can reuse the same compiled statement.
                final SupportSQLiteStatement statement = NotificationDaoImpl.this.deleteNonFavoriteStatement.acquire();
                // Throws when called on the main thread, before any transaction is opened.
                NotificationDaoImpl.this.database.assertNotMainThread();
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    // The affected row count returned here is not used.
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    // endTransaction commits only if setTransactionSuccessful ran; if the delete
                    // throws, the work is rolled back and the statement is still released.
                    NotificationDaoImpl.this.database.endTransaction();
                    NotificationDaoImpl.this.deleteNonFavoriteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object countMatching(final String searchText, final long minPostTime, final List<String> packageNames, final int packageCount, Continuation<? super Integer> continuation) {
        // Builds the SQL on each call because the IN list needs one placeholder per package name,
        // then runs it as a read. The result is the number of non-favorite rows that pass the
        // filter, or null when the cursor has no first row or the value there is NULL.
        final StringBuilder stringBuilder = new StringBuilder();
        // This is an inner join, so a notification whose package has no installedapp row is never
        // counted.
        stringBuilder.append("SELECT COUNT(notification.id) FROM notification JOIN installedapp ON notification.package_name = installedapp.package_name WHERE (notification.title LIKE '%' || ");
        // The same search text fills all three LIKE placeholders. An empty string gives the
        // pattern '%%', which matches any non-null title, text or app name. A null text makes each
        // concatenation NULL, so no row passes the text test.
        stringBuilder.append("?");
        stringBuilder.append(" || '%' OR notification.text LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%' OR installedapp.app_name LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%') AND notification.post_time >= ");
        stringBuilder.append("?");
        stringBuilder.append(" AND ( ");
        stringBuilder.append("?");
        // a fifth argument below 1 turns the package filter off
        stringBuilder.append(" < 1 OR notification.package_name IN (");
        final int size = packageNames.size();
        // Appends size comma-separated placeholders; for example, two names give "?,?", bound at
        // indices 6 and 7.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")) AND notification.is_favorite is 0 ORDER BY id desc");
        // The argument count is the five fixed placeholders plus one per package name, so two
        // names give 7; the pooled query is released in the finally below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.toString(), size + 5);
        if (searchText == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, searchText);
        }
        if (searchText == null) {
            query.bindNull(2);
        }
        else {
            query.bindString(2, searchText);
        }
        if (searchText == null) {
            query.bindNull(3);
        }
        else {
            query.bindString(3, searchText);
        }
        query.bindLong(4, minPostTime);
        // packageCount is bound on its own, apart from packageNames.size(): with a count below 1
        // the IN list is skipped even when names are passed.
        query.bindLong(5, packageCount);
        // Package names fill the slots after the five fixed arguments, in list order.
        int index = 6;
        for (final String packageName : packageNames) {
            if (packageName == null) {
                query.bindNull(index);
            }
            else {
                query.bindString(index, packageName);
            }
            ++index;
        }
        // false marks this as a read that needs no transaction.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(NotificationDaoImpl.this.database, query, false, null);
                try {
                    Integer count;
                    // The count is column 0 of the first row.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    else {
                        count = null;
                    }
                    return count;
                }
                finally {
                    // The cursor closes and the query returns to the pool even if reading throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestNotification(Continuation<? super DbNotification> continuation) {
        // The row with the highest id counts as the latest; there is nothing to bind, so the query
        // is acquired with 0 arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification ORDER BY id desc LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DbNotification>() {
            @Override
            public DbNotification call() {
                final Cursor cursor = DBUtil.query(NotificationDaoImpl.this.database, query, false, null);
                try {
                    // Columns are found by name rather than by position, so the column order of
                    // SELECT * does not matter; a missing column throws before any row is read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
                    final int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_content");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int subTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
                    final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int bigTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "big_text");
                    final int iconResIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res_id");
                    final int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    final int postTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
                    final int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                    DbNotification notification;
                    // An empty table gives no first row, and the method returns null.
                    if (cursor.moveToFirst()) {
                        final int id = cursor.getInt(idIndex);
                        String packageName;
                        // Each nullable column is checked with isNull first, so a NULL maps to
                        // null instead of a getter's default value.
                        if (cursor.isNull(packageNameIndex)) {
                            packageName = null;
                        }
                        else {
                            packageName = cursor.getString(packageNameIndex);
                        }
                        String content;
                        if (cursor.isNull(contentIndex)) {
                            content = null;
                        }
                        else {
                            content = cursor.getString(contentIndex);
                        }
                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        }
                        else {
                            title = cursor.getString(titleIndex);
                        }
                        String subTitle;
                        if (cursor.isNull(subTitleIndex)) {
                            subTitle = null;
                        }
                        else {
                            subTitle = cursor.getString(subTitleIndex);
                        }
                        String text;
                        if (cursor.isNull(textIndex)) {
                            text = null;
                        }
                        else {
                            text = cursor.getString(textIndex);
                        }
                        String bigText;
                        if (cursor.isNull(bigTextIndex)) {
                            bigText = null;
                        }
                        else {
                            bigText = cursor.getString(bigTextIndex);
                        }
                        Integer iconResId;
                        if (cursor.isNull(iconResIdIndex)) {
                            iconResId = null;
                        }
                        else {
                            iconResId = cursor.getInt(iconResIdIndex);
                        }
                        Integer color;
                        if (cursor.isNull(colorIndex)) {
                            color = null;
                        }
                        else {
                            color = cursor.getInt(colorIndex);
                        }
                        // post_time is read as a long, and any nonzero is_favorite becomes true.
                        notification = new DbNotification(id, packageName, content, title, subTitle, text, bigText, iconResId, color, cursor.getLong(postTimeIndex), cursor.getInt(isFavoriteIndex) != 0);
                    }
                    else {
                        notification = null;
                    }
                    return notification;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final int id, Continuation<? super Unit> continuation) {
        // Same acquire, transaction and release sequence as deleteNonFavorites, with the id bound
        // first.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = NotificationDaoImpl.this.deleteByIdStatement.acquire();
                // An id with no matching row deletes nothing and raises no error.
                statement.bindLong(1, id);
                NotificationDaoImpl.this.database.assertNotMainThread();
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NotificationDaoImpl.this.database.endTransaction();
                    NotificationDaoImpl.this.deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteMatching(final String searchText, final long minPostTime, final List<String> packageNames, final int packageCount, Continuation<? super Unit> continuation) {
        // The SQL is built and compiled inside the callable on each call, rather than taken from a
        // shared statement, because the length of the IN list varies.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final StringBuilder stringBuilder = new StringBuilder();
                // Deletes the ids picked by a subquery with the same join and filters as
                // countMatching, so only non-favorite rows that have an installedapp row are
                // removed.
                stringBuilder.append("DELETE FROM notification WHERE notification.id IN (SELECT notification.id FROM notification JOIN installedapp ON notification.package_name = installedapp.package_name WHERE (notification.title LIKE '%' || ");
                stringBuilder.append("?");
                stringBuilder.append(" || '%' OR notification.text LIKE '%' || ");
                stringBuilder.append("?");
                stringBuilder.append(" || '%' OR installedapp.app_name LIKE '%' || ");
                stringBuilder.append("?");
                stringBuilder.append(" || '%') AND notification.post_time >= ");
                stringBuilder.append("?");
                stringBuilder.append(" AND ( ");
                stringBuilder.append("?");
                stringBuilder.append(" < 1 OR notification.package_name IN (");
                // One placeholder per package name, bound from index 6 as in countMatching.
                StringUtil.appendPlaceholders(stringBuilder, packageNames.size());
                stringBuilder.append(")) AND notification.is_favorite is 0 ORDER BY id desc)");
                final SupportSQLiteStatement statement = NotificationDaoImpl.this.database.compileStatement(stringBuilder.toString());
                if (searchText == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, searchText);
                }
                if (searchText == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, searchText);
                }
                if (searchText == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, searchText);
                }
                statement.bindLong(4, minPostTime);
                // Below 1, this turns the package filter off exactly as in the read queries.
                statement.bindLong(5, packageCount);
                int index = 6;
                for (final String packageName : packageNames) {
                    if (packageName == null) {
                        statement.bindNull(index);
                    }
                    else {
                        statement.bindString(index, packageName);
                    }
                    ++index;
                }
                // Binding happens before the transaction opens; the delete itself runs inside it
                // and is rolled back if it throws.
                NotificationDaoImpl.this.database.assertNotMainThread();
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NotificationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final DbNotification[] notifications, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Every row in the array is written in one transaction, so if any row throws, none
                // of the batch is kept. Rows are written in array order, so two entries with the
                // same nonzero id end with the later one stored.
                NotificationDaoImpl.this.database.assertNotMainThread();
                NotificationDaoImpl.this.database.beginTransaction();
                try {
                    NotificationDaoImpl.this.insertionAdapter.insert(notifications);
                    NotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    NotificationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void setFavorite(final int id, final boolean isFavorite) {
        // Runs synchronously on the calling thread, unlike the suspend methods; it throws inside a
        // suspending transaction and on the main thread.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.updateFavoriteStatement.acquire();
        // The flag comes first and the id second, matching the UPDATE's placeholders; an unknown
        // id updates no row.
        statement.bindLong(1, isFavorite ? 1L : 0L);
        statement.bindLong(2, id);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.updateFavoriteStatement.release(statement);
        }
    }

    @Override
    public PagingSource<Integer, DbNotification> getFavoriteNotifications(final String searchText, final long minPostTime, final List<String> packageNames, final int packageCount) {
        // Same filter and binding as getNotifications, except it keeps rows with is_favorite 1.
        // The query is bound once here, so the returned source serves only these arguments and
        // different filters need a new call.
        final StringBuilder stringBuilder = new StringBuilder();
        // Selects every notification column plus the app name from the joined row.
        stringBuilder.append("SELECT notification.*, installedapp.app_name FROM notification JOIN installedapp ON notification.package_name = installedapp.package_name WHERE (notification.title LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%' OR notification.text LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%' OR installedapp.app_name LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%') AND notification.post_time >= ");
        stringBuilder.append("?");
        stringBuilder.append(" AND ( ");
        stringBuilder.append("?");
        stringBuilder.append(" < 1 OR notification.package_name IN (");
        final int size = packageNames.size();
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")) AND notification.is_favorite is 1 ORDER BY id desc");
        // Five fixed arguments plus one per package; for example, three names give 8.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.toString(), size + 5);
        if (searchText == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, searchText);
        }
        if (searchText == null) {
            query.bindNull(2);
        }
        else {
            query.bindString(2, searchText);
        }
        if (searchText == null) {
            query.bindNull(3);
        }
        else {
            query.bindString(3, searchText);
        }
        query.bindLong(4, minPostTime);
        query.bindLong(5, packageCount);
        int index = 6;
        for (final String packageName : packageNames) {
            if (packageName == null) {
                query.bindNull(index);
            }
            else {
                query.bindString(index, packageName);
            }
            ++index;
        }
        final DataSource.Factory factory = new PagedSourceFactory() {
            public DataSource create() {
                // The data source receives the bound query and the two table names, notification
                // and installedapp.
                return new FavoriteNotificationDataSource(this, NotificationDaoImpl.this.database, query, false, false, "notification", "installedapp");
            }
        };
        final CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "fetchDispatcher");
        // factory.create() runs once here, and the LegacyPagingSource wraps that data source so
        // page fetches use the IO dispatcher.
        return new LegacyPagingSource<>(dispatcher, factory.create());
    }

    @Override
    public int getFavoriteCount() {
        // A synchronous count of all favorites with no search, time or package filter; unlike
        // countMatching, it returns 0 instead of null when no row comes back.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification WHERE is_favorite IS 1 ORDER BY id desc", 0);
        // Throws when called inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int count;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            else {
                count = 0;
            }
            return count;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public PagingSource<Integer, DbNotification> getNotifications(final String searchText, final long minPostTime, final List<String> packageNames, final int packageCount) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT notification.*, installedapp.app_name FROM notification JOIN installedapp ON notification.package_name = installedapp.package_name WHERE (notification.title LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%' OR notification.text LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%' OR installedapp.app_name LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%') AND notification.post_time >= ");
        stringBuilder.append("?");
        stringBuilder.append(" AND ( ");
        stringBuilder.append("?");
        stringBuilder.append(" < 1 OR notification.package_name IN (");
        final int size = packageNames.size();
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")) AND notification.is_favorite is 0 ORDER BY id desc");
        // Five fixed arguments plus one per package name, with names bound from index 6.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.toString(), size + 5);
        if (searchText == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, searchText);
        }
        if (searchText == null) {
            query.bindNull(2);
        }
        else {
            query.bindString(2, searchText);
        }
        if (searchText == null) {
            query.bindNull(3);
        }
        else {
            query.bindString(3, searchText);
        }
        query.bindLong(4, minPostTime);
        query.bindLong(5, packageCount);
        int index = 6;
        for (final String packageName : packageNames) {
            if (packageName == null) {
                query.bindNull(index);
            }
            else {
                query.bindString(index, packageName);
            }
            ++index;
        }
        final DataSource.Factory factory = new PagedSourceFactory() {
            public DataSource create() {
                return new NotificationDataSource(this, NotificationDaoImpl.this.database, query, false, false, "notification", "installedapp");
            }
        };
        final CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatcher, "fetchDispatcher");
        return new LegacyPagingSource<>(dispatcher, factory.create());
    }

    /**
     * Factory of the paged getters; the page sources it creates take it as their owner.
     */
    public abstract static class PagedSourceFactory extends DataSource.Factory<Integer, DbNotification> {
    }
}
