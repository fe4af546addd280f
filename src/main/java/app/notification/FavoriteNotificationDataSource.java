/*
 * A Room limit-offset paging source. The parent class runs the query one page at a time and calls
 * convertRows with a cursor over that page's rows, which are turned into a list in cursor order.
 * The constructor passes the database, query, transaction flag, observe flag and table names
 * straight to the parent. When observing, the parent invalidates this source once any listed table
 * changes, so paging reloads from a fresh source.
 */
package app.notification;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * turns rows of the joined notification queries into DbNotification. Only notification columns are
 * looked up by name, so the extra app_name column is read by nothing here.
 */
public class FavoriteNotificationDataSource extends LimitOffsetDataSource<DbNotification> {
    public FavoriteNotificationDataSource(final DataSource.Factory<Integer, DbNotification> factory, final RoomDatabase database, final RoomSQLiteQuery query, final boolean inTransaction, final boolean registerObserver, final String... tables) {
        super(database, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<DbNotification> convertRows(final Cursor cursor) {
        // Each index is looked up once per page, before the loop. A query lacking any of these
        // eleven column names therefore fails before a single row is read.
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
        // getCount only presizes the list; the loop decides how many rows are read.
        final List<DbNotification> list = new ArrayList<>(cursor.getCount());
        // reading starts from the cursor's current position, so rows the cursor has already passed
        // are not included.
        while (cursor.moveToNext()) {
            // Only id, post time and the favorite flag are read without an isNull guard; the other
            // eight columns each go through one.
            final int id = cursor.getInt(idIndex);
            String packageName;
            // Checking isNull before reading means a NULL column always yields a null field, so
            // DbNotification sees exactly what was stored.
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
                // iconResId and color are boxed Integers, so a NULL column stays null and is never
                // confused with a stored 0.
                iconResId = cursor.getInt(iconResIdIndex);
            }
            Integer color;
            if (cursor.isNull(colorIndex)) {
                color = null;
            }
            else {
                color = cursor.getInt(colorIndex);
            }
            // any nonzero is_favorite maps to true, matching the 1 or 0 written on insert.
            list.add(new DbNotification(id, packageName, content, title, subTitle, text, bigText, iconResId, color, cursor.getLong(postTimeIndex), cursor.getInt(isFavoriteIndex) != 0));
        }
        // The list holds one element per row read, in cursor order, and an empty page gives an
        // empty list.
        return list;
    }
}
