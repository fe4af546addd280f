/*
 * Writes a schema version 1 database with plain SQLite under the file name the app uses, then
 * opens it through the app's Room AppDatabase so its migrations run. The opened file must report
 * version 3. The three Notification rows must keep their ids and values, with is_favorite 0, and
 * InstalledApp must hold one row per package with its notification count.
 */
package app.providers;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import app.di.ApplicationComponentImpl;
import com.belberex.notificationcenter.NotificationCenterApplication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A database file of schema version 1 opens through the app's AppDatabase with its rows kept. */
@RunWith(RobolectricTestRunner.class)
public class MigrationsTest {

    @Test
    public void versionOneFileKeepsItsRows() {
        NotificationCenterApplication app = (NotificationCenterApplication) RuntimeEnvironment.getApplication();
        // The databases directory may not exist yet in a fresh app, and openOrCreateDatabase needs
        // it.
        app.getDatabasePath("database-name").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("database-name"), null);
        // This is the version 1 Notification table, which has no is_favorite column.
        old.execSQL("CREATE TABLE `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT,"
                + " `notification_content` TEXT, `title` TEXT, `subTitle` TEXT, `text` TEXT, `big_text` TEXT,"
                + " `icon_res_id` INTEGER, `color` INTEGER, `post_time` INTEGER NOT NULL)");
        // Room reads its identity row from room_master_table when it opens a file.
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-1')");
        String insert = "INSERT INTO `Notification` (package_name, title, text, post_time) VALUES (?, ?, ?, ?)";
        // AUTOINCREMENT gives these rows ids 1 to 3: two from chat and one from mail.
        old.execSQL(insert, new Object[] {"com.example.chat", "Anna", "Hi", 1000});
        old.execSQL(insert, new Object[] {"com.example.mail", "Bob", "Mail", 2000});
        old.execSQL(insert, new Object[] {"com.example.chat", "Anna", "Bye", 3000});
        // setVersion sets the file's user_version, which Room compares with its own version to
        // pick migrations.
        old.setVersion(1);
        // Closed so the file is released before Room opens it.
        old.close();

        // Getting the database is what opens the file and runs the migrations.
        SupportSQLiteDatabase opened = ((ApplicationComponentImpl) app.generatedComponent())
                .database.get().getOpenHelper().getReadableDatabase();
        assertEquals(3, opened.getVersion());
        // Old rows get is_favorite 0 from the migration.
        assertEquals(Arrays.asList("1|com.example.chat|Anna|Hi|1000|0", "2|com.example.mail|Bob|Mail|2000|0",
                "3|com.example.chat|Anna|Bye|3000|0"),
                rows(opened.query("SELECT id, package_name, title, text, post_time, is_favorite FROM Notification ORDER BY id")));
        // chat has 2 notifications and mail 1; the two trailing columns are 0 for both apps.
        assertEquals(Arrays.asList("com.example.chat|com.example.chat|2|0|0", "com.example.mail|com.example.mail|1|0|0"),
                rows(opened.query("SELECT * FROM InstalledApp ORDER BY package_name")));
    }

    /**
     * Joins each row's columns with '|', reading every value as a string, so 1000 becomes "1000".
     */
    private static List<String> rows(Cursor cursor) {
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder(cursor.getString(0));
            for (int i = 1; i < cursor.getColumnCount(); i++) {
                row.append('|').append(cursor.getString(i));
            }
            rows.add(row.toString());
        }
        // Closed only after every row has been read.
        cursor.close();
        return rows;
    }
}
