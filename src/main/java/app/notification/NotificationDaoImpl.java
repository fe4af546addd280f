package app.notification;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import l8.b0_2;
import l8.n0_2;

import u0.k1_2;
import u0.o_2;

import x0.a0_2;
import x0.m_2;
import x0.p_2;
import x0.w_2;
import x0.y_2;

/**
 * every filtered query here shares one placeholder layout: 1 to 3 take the search text, 4 the
 * minimum post time, 5 packageCount, and 6 onward the package names. The binding code and the SQL
 * text must change together.
 */
public final class NotificationDaoImpl implements NotificationDao {
    public final w_2 database;
    public final p_2<Notification2> insertionAdapter;
    public final a0_2 deleteByIdStatement;
    public final a0_2 updateFavoriteStatement;
    public final a0_2 deleteNonFavoriteStatement;
    public NotificationDaoImpl(final w_2 database) {
        this.database = database;
        this.insertionAdapter = new p_2<Notification2>(database) {
            @Override
            public String b() {
                // nullif(?, 0) sends an id of 0 as NULL instead of 0. OR REPLACE makes a row with
                // a conflicting id overwrite the old one instead of failing. The placeholder order
                // follows the column list, so indices 1 to 11 in d() must match it.
                return "INSERT OR REPLACE INTO `Notification` (`id`,`package_name`,`notification_content`,`title`,`subTitle`,`text`,`big_text`,`icon_res_id`,`color`,`post_time`,`is_favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(final b1.e_2 statement, final Notification2 notification2) {
                statement.v(1, notification2.notificationId);
                if (notification2.packageName == null) {
                    statement.L(2);
                }
                else {
                    statement.t(2, notification2.packageName);
                }
                if (notification2.content == null) {
                    statement.L(3);
                }
                else {
                    statement.t(3, notification2.content);
                }
                if (notification2.title == null) {
                    statement.L(4);
                }
                else {
                    statement.t(4, notification2.title);
                }
                if (notification2.subTitle == null) {
                    statement.L(5);
                }
                else {
                    statement.t(5, notification2.subTitle);
                }
                if (notification2.text == null) {
                    statement.L(6);
                }
                else {
                    statement.t(6, notification2.text);
                }
                if (notification2.bigText == null) {
                    statement.L(7);
                }
                else {
                    statement.t(7, notification2.bigText);
                }
                if (notification2.iconResId == null) {
                    statement.L(8);
                }
                else {
                    statement.v(8, (long)notification2.iconResId);
                }
                if (notification2.color == null) {
                    statement.L(9);
                }
                else {
                    statement.v(9, (long)notification2.color);
                }
                statement.v(10, notification2.postTime);
                // stored as exactly 1 or 0 because the queries test is_favorite IS 0 and IS 1. Any
                // other value would appear in neither the favourite list nor the normal list.
                statement.v(11, notification2.isFavorite ? 1L : 0L);
            }
        };
        this.deleteByIdStatement = new a0_2(database) {
            @Override
            public String b() {
                return "DELETE FROM notification WHERE notification.id = ?";
            }
        };
        new AtomicBoolean(false);
        this.updateFavoriteStatement = new a0_2(database) {
            @Override
            public String b() {
                return "UPDATE notification SET is_favorite = ? WHERE id = ?";
            }
        };
        this.deleteNonFavoriteStatement = new a0_2(database) {
            @Override
            public String b() {
                // a row whose is_favorite is NULL is kept, since NULL IS 0 is false.
                return "DELETE FROM notification WHERE notification.is_favorite is 0";
            }
        };
    }

    @Override
    public Object deleteNonFavorites(w7.d_2<? super u7.k_2> continuation) {
        return m_2.b(this.database, true, new Callable<u7.k_2>() {
            @Override
            public u7.k_2 call() {
                final b1.e_2 statement = NotificationDaoImpl.this.deleteNonFavoriteStatement.a();
                NotificationDaoImpl.this.database.a();
                NotificationDaoImpl.this.database.h();
                try {
                    statement.E();
                    NotificationDaoImpl.this.database.m();
                    return u7.k_2.a;
                }
                finally {
                    NotificationDaoImpl.this.database.i();
                    NotificationDaoImpl.this.deleteNonFavoriteStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object countNotifications(final String searchText, final long minPostTime, final List<String> packageNames, final int packageCount, w7.d_2<? super Integer> continuation) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT COUNT(notification.id) FROM notification JOIN installedapp ON notification.package_name = installedapp.package_name WHERE (notification.title LIKE '%' || ");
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
        a1.d_2.a(stringBuilder, size);
        stringBuilder.append(")) AND notification.is_favorite is 0 ORDER BY id desc");
        // size + 5 only holds while the IN list gets one slot per entry of packageNames. With an
        // empty list, rows pass only when packageCount is below 1.
        final y_2 query = y_2.b(stringBuilder.toString(), size + 5);
        if (searchText == null) {
            query.L(1);
        }
        else {
            query.t(1, searchText);
        }
        if (searchText == null) {
            query.L(2);
        }
        else {
            query.t(2, searchText);
        }
        if (searchText == null) {
            query.L(3);
        }
        else {
            query.t(3, searchText);
        }
        query.v(4, minPostTime);
        query.v(5, packageCount);
        int index = 6;
        for (final String packageName : packageNames) {
            if (packageName == null) {
                query.L(index);
            }
            else {
                query.t(index, packageName);
            }
            ++index;
        }
        return m_2.a(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = a1.c_2.b(NotificationDaoImpl.this.database, query, false, null);
                try {
                    Integer count;
                    // COUNT returns exactly one non-null row, so the null branch does not occur
                    // for this query.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    else {
                        count = null;
                    }
                    return count;
                }
                finally {
                    cursor.close();
                    query.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestNotification(w7.d_2<? super Notification2> continuation) {
        // the highest id is returned, favourite or not. An empty table gives null.
        final y_2 query = y_2.b("SELECT * FROM notification ORDER BY id desc LIMIT 1", 0);
        return m_2.a(this.database, false, new CancellationSignal(), new Callable<Notification2>() {
            @Override
            public Notification2 call() {
                final Cursor cursor = a1.c_2.b(NotificationDaoImpl.this.database, query, false, null);
                try {
                    // column positions are resolved from the names first, so the column order of
                    // SELECT * does not matter.
                    final int idIndex = a1.b_2.a(cursor, "id");
                    final int packageNameIndex = a1.b_2.a(cursor, "package_name");
                    final int contentIndex = a1.b_2.a(cursor, "notification_content");
                    final int titleIndex = a1.b_2.a(cursor, "title");
                    final int subTitleIndex = a1.b_2.a(cursor, "subTitle");
                    final int textIndex = a1.b_2.a(cursor, "text");
                    final int bigTextIndex = a1.b_2.a(cursor, "big_text");
                    final int iconResIdIndex = a1.b_2.a(cursor, "icon_res_id");
                    final int colorIndex = a1.b_2.a(cursor, "color");
                    final int postTimeIndex = a1.b_2.a(cursor, "post_time");
                    final int isFavoriteIndex = a1.b_2.a(cursor, "is_favorite");
                    Notification2 notification;
                    if (cursor.moveToFirst()) {
                        final int id = cursor.getInt(idIndex);
                        String packageName;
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
                        // any nonzero is_favorite reads back as true.
                        notification = new Notification2(id, packageName, content, title, subTitle, text, bigText, iconResId, color, cursor.getLong(postTimeIndex), cursor.getInt(isFavoriteIndex) != 0);
                    }
                    else {
                        notification = null;
                    }
                    return notification;
                }
                finally {
                    cursor.close();
                    query.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final int id, w7.d_2<? super u7.k_2> continuation) {
        return m_2.b(this.database, true, new Callable<u7.k_2>() {
            @Override
            public u7.k_2 call() {
                final b1.e_2 statement = NotificationDaoImpl.this.deleteByIdStatement.a();
                statement.v(1, id);
                NotificationDaoImpl.this.database.a();
                NotificationDaoImpl.this.database.h();
                try {
                    statement.E();
                    NotificationDaoImpl.this.database.m();
                    return u7.k_2.a;
                }
                finally {
                    NotificationDaoImpl.this.database.i();
                    NotificationDaoImpl.this.deleteByIdStatement.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFilteredNotifications(final String searchText, final long minPostTime, final List<String> packageNames, final int packageCount, w7.d_2<? super u7.k_2> continuation) {
        return m_2.b(this.database, true, new Callable<u7.k_2>() {
            @Override
            public u7.k_2 call() {
                final StringBuilder stringBuilder = new StringBuilder();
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
                a1.d_2.a(stringBuilder, packageNames.size());
                stringBuilder.append(")) AND notification.is_favorite is 0 ORDER BY id desc)");
                // compiled on every call because the number of placeholders depends on
                // packageNames.size().
                final b1.e_2 statement = NotificationDaoImpl.this.database.c(stringBuilder.toString());
                if (searchText == null) {
                    statement.L(1);
                }
                else {
                    statement.t(1, searchText);
                }
                if (searchText == null) {
                    statement.L(2);
                }
                else {
                    statement.t(2, searchText);
                }
                if (searchText == null) {
                    statement.L(3);
                }
                else {
                    statement.t(3, searchText);
                }
                statement.v(4, minPostTime);
                statement.v(5, packageCount);
                int index = 6;
                for (final String packageName : packageNames) {
                    if (packageName == null) {
                        statement.L(index);
                    }
                    else {
                        statement.t(index, packageName);
                    }
                    ++index;
                }
                NotificationDaoImpl.this.database.a();
                NotificationDaoImpl.this.database.h();
                try {
                    statement.E();
                    NotificationDaoImpl.this.database.m();
                    return u7.k_2.a;
                }
                finally {
                    NotificationDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final Notification2[] notifications, w7.d_2<? super u7.k_2> continuation) {
        return m_2.b(this.database, true, new Callable<u7.k_2>() {
            @Override
            public u7.k_2 call() {
                NotificationDaoImpl.this.database.a();
                NotificationDaoImpl.this.database.h();
                try {
                    final p_2<Notification2> adapter = NotificationDaoImpl.this.insertionAdapter;
                    final b1.e_2 statement = adapter.a();
                    try {
                        for (final Notification2 notification : notifications) {
                            adapter.d(statement, notification);
                            statement.R();
                        }
                    }
                    finally {
                        adapter.c(statement);
                    }
                    NotificationDaoImpl.this.database.m();
                    return u7.k_2.a;
                }
                finally {
                    NotificationDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override
    public void updateFavorite(final int id, final boolean isFavorite) {
        this.database.b();
        final b1.e_2 statement = this.updateFavoriteStatement.a();
        statement.v(1, isFavorite ? 1L : 0L);
        statement.v(2, id);
        this.database.a();
        this.database.h();
        try {
            statement.E();
            this.database.m();
        }
        finally {
            this.database.i();
            this.updateFavoriteStatement.c(statement);
        }
    }

    @Override
    public k1_2<Integer, Notification2> getFavoriteNotifications(final String searchText, final long minPostTime, final List<String> packageNames, final int packageCount) {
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
        a1.d_2.a(stringBuilder, size);
        stringBuilder.append(")) AND notification.is_favorite is 1 ORDER BY id desc");
        final y_2 query = y_2.b(stringBuilder.toString(), size + 5);
        if (searchText == null) {
            query.L(1);
        }
        else {
            query.t(1, searchText);
        }
        if (searchText == null) {
            query.L(2);
        }
        else {
            query.t(2, searchText);
        }
        if (searchText == null) {
            query.L(3);
        }
        else {
            query.t(3, searchText);
        }
        query.v(4, minPostTime);
        query.v(5, packageCount);
        int index = 6;
        for (final String packageName : packageNames) {
            if (packageName == null) {
                query.L(index);
            }
            else {
                query.t(index, packageName);
            }
            ++index;
        }
        final o_2.b_2 factory = new o_2.b_2<Integer, Notification2>() {
            public o_2 a() {
                // the two table names passed are the ones the query reads.
                return new NotificationPagingSource(this, NotificationDaoImpl.this.database, query, false, false, "notification", "installedapp");
            }
        };
        final b0_2 dispatcher = n0_2.b;
        h2.b_2.d(dispatcher, "fetchDispatcher");
        return new u0.y_2<>(dispatcher, factory.a());
    }

    @Override
    public int countFavorites() {
        // counts all favourites with no search, package or JOIN filter. It can therefore exceed
        // the rows getFavoriteNotifications pages through when a favourite's package has no
        // installedapp row.
        final y_2 query = y_2.b("SELECT COUNT(*) FROM notification WHERE is_favorite IS 1 ORDER BY id desc", 0);
        this.database.b();
        final Cursor cursor = a1.c_2.b(this.database, query, false, null);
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
            query.j();
        }
    }

    @Override
    public k1_2<Integer, Notification2> getNotifications(final String searchText, final long minPostTime, final List<String> packageNames, final int packageCount) {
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
        a1.d_2.a(stringBuilder, size);
        stringBuilder.append(")) AND notification.is_favorite is 0 ORDER BY id desc");
        final y_2 query = y_2.b(stringBuilder.toString(), size + 5);
        if (searchText == null) {
            query.L(1);
        }
        else {
            query.t(1, searchText);
        }
        if (searchText == null) {
            query.L(2);
        }
        else {
            query.t(2, searchText);
        }
        if (searchText == null) {
            query.L(3);
        }
        else {
            query.t(3, searchText);
        }
        query.v(4, minPostTime);
        query.v(5, packageCount);
        int index = 6;
        for (final String packageName : packageNames) {
            if (packageName == null) {
                query.L(index);
            }
            else {
                query.t(index, packageName);
            }
            ++index;
        }
        final o_2.b_2 factory = new o_2.b_2<Integer, Notification2>() {
            public o_2 a() {
                return new NotificationCursorMapper(this, NotificationDaoImpl.this.database, query, false, false, "notification", "installedapp");
            }
        };
        final b0_2 dispatcher = n0_2.b;
        h2.b_2.d(dispatcher, "fetchDispatcher");
        return new u0.y_2<>(dispatcher, factory.a());
    }
}
