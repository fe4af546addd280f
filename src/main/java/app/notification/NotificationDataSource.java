/*
 * Maps each page of a notification query into DbNotification values for Room's limit-offset
 * paging. The parent class runs the query with a limit and offset per page and hands convertRows a
 * cursor over just those rows. convertRows resolves the eleven column indices once, then walks the
 * cursor and builds one DbNotification per row in cursor order. Instances are created by
 * NotificationDaoImpl.PagedSourceFactory.
 */
package app.notification;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Limit-offset page source that maps each page's rows into DbNotification values.
 */
public class NotificationDataSource extends LimitOffsetDataSource<DbNotification> {

    // The factory argument is only passed along by the owning paged source factory and is not used here.
    public NotificationDataSource(NotificationDaoImpl.PagedSourceFactory factory, RoomDatabase database, RoomSQLiteQuery statement, boolean inTransaction, boolean shouldObserve, String... tableNames) {
        // When shouldObserve is true, changes to tableNames invalidate this source so a new page
        // list gets loaded.
        super(database, statement, inTransaction, shouldObserve, tableNames);
    }

    /**
     * The parent calls this once per loaded range, and the returned list becomes that page. The
     * loop below relies on the cursor starting before its first row.
     */
    @Override
    public List<DbNotification> convertRows(Cursor cursor) {
        // Names must match the query's result columns exactly, including the camel-case subTitle.
        // A missing one throws IllegalArgumentException.
        final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        final int cursorIndexOfNotificationContent = CursorUtil.getColumnIndexOrThrow(cursor, "notification_content");
        final int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
        final int cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int cursorIndexOfBigText = CursorUtil.getColumnIndexOrThrow(cursor, "big_text");
        final int cursorIndexOfIconResId = CursorUtil.getColumnIndexOrThrow(cursor, "icon_res_id");
        final int cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        final int cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(cursor, "post_time");
        final int cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
        // Sized to the rows in this page. An empty page yields an empty list.
        final List<DbNotification> _result = new ArrayList<DbNotification>(cursor.getCount());
        // moveToNext returns false after the last row, which ends the loop. For a page of three
        // rows it runs three times, and the result holds three items.
        while (cursor.moveToNext()) {
            final int _tmpId;
            // id, post_time and is_favorite are read without a null check.
            _tmpId = cursor.getInt(cursorIndexOfId);
            // Each text column goes through isNull first, so SQL NULL becomes a Java null field.
            // getString is only called on a column that is present.
            final String _tmpPackageName;
            if (cursor.isNull(cursorIndexOfPackageName)) {
                _tmpPackageName = null;
            } else {
                _tmpPackageName = cursor.getString(cursorIndexOfPackageName);
            }
            final String _tmpNotificationContent;
            if (cursor.isNull(cursorIndexOfNotificationContent)) {
                _tmpNotificationContent = null;
            } else {
                _tmpNotificationContent = cursor.getString(cursorIndexOfNotificationContent);
            }
            final String _tmpTitle;
            if (cursor.isNull(cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (cursor.isNull(cursorIndexOfSubTitle)) {
                _tmpSubTitle = null;
            } else {
                _tmpSubTitle = cursor.getString(cursorIndexOfSubTitle);
            }
            final String _tmpText;
            if (cursor.isNull(cursorIndexOfText)) {
                _tmpText = null;
            } else {
                _tmpText = cursor.getString(cursorIndexOfText);
            }
            final String _tmpBigText;
            if (cursor.isNull(cursorIndexOfBigText)) {
                _tmpBigText = null;
            } else {
                _tmpBigText = cursor.getString(cursorIndexOfBigText);
            }
            final Integer _tmpIconResId;
            // iconResId and color stay null rather than 0 when the column is NULL, so callers can
            // tell "unset" from a zero value.
            if (cursor.isNull(cursorIndexOfIconResId)) {
                _tmpIconResId = null;
            } else {
                _tmpIconResId = cursor.getInt(cursorIndexOfIconResId);
            }
            final Integer _tmpColor;
            if (cursor.isNull(cursorIndexOfColor)) {
                _tmpColor = null;
            } else {
                _tmpColor = cursor.getInt(cursorIndexOfColor);
            }
            final long _tmpPostTime;
            // Read as a 64-bit long, so values beyond the int range survive intact.
            _tmpPostTime = cursor.getLong(cursorIndexOfPostTime);
            final boolean _tmpIsFavorite;
            final int _tmp;
            // Since the 2 to 3 migration, is_favorite is NOT NULL DEFAULT 0, so rows written
            // before that step read back 0 here.
            _tmp = cursor.getInt(cursorIndexOfIsFavorite);
            // Any non-zero stored value counts as favorite.
            _tmpIsFavorite = _tmp != 0;
            // The arguments must follow the constructor's order exactly. Swapping two String
            // arguments, such as title and subTitle, still compiles but puts the text in the wrong
            // fields.
            final DbNotification _item = new DbNotification(_tmpId, _tmpPackageName, _tmpNotificationContent, _tmpTitle, _tmpSubTitle, _tmpText, _tmpBigText, _tmpIconResId, _tmpColor, _tmpPostTime, _tmpIsFavorite);
            _result.add(_item);
        }
        // The list is handed back to the parent, which delivers it as the loaded page.
        return _result;
    }
}
