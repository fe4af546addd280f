/*
 * Checks the settings screen reached from the main list. Archive must list only archived rows and
 * hide the filter, delete and settings buttons. Remove all data, once confirmed, must delete
 * unarchived notifications and every installed app. Its static helpers are shared with other
 * screen tests: await polls while running the main looper, count runs a one-number SQL query,
 * store inserts rows for com.chat, click taps a labelled option row, and openSettings starts
 * MainActivity and opens settings.
 */
package app.settings;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.di.ApplicationComponentImpl;
import app.notification.InstalledApp;
import app.notification.DbNotification;
import com.belberex.notificationcenter.NotificationCenterApplication;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.db.AppDatabase;
import com.belberex.notificationcenter.feature.MainActivity;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the settings screen opened from the list, its Archive and Remove all data items. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    MainActivity activity;

    /**
     * Checks up to 150 times, idling the main looper and sleeping 40 ms between checks, about six
     * seconds in all; background work such as Room inserts runs during the sleeps. The final
     * assertTrue fails the test if the condition never held.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(40);
        }
        assertTrue(condition.getAsBoolean());
    }

    static AppDatabase db() {
        // This is the database from the app's generated component, the same one the screens use.
        return ((ApplicationComponentImpl) ((NotificationCenterApplication) RuntimeEnvironment.getApplication()).generatedComponent()).database.get();
    }

    public static int count(String sql) {
        try (Cursor cursor = db().getOpenHelper().getReadableDatabase().query(sql)) {
            // Callers pass aggregate queries, which always return exactly one row, so the first
            // column of the first row is the answer.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Stores the app com.chat and the given rows (title = text, archived or not) in the app's database. */
    public static AppDatabase store(Object... titleArchived) throws InterruptedException {
        AppDatabase db = db();
        // Arguments come in pairs of title and archived flag, so ("A1", true, "Plain", false)
        // gives two rows; integer division drops an unpaired last argument.
        DbNotification[] rows = new DbNotification[titleArchived.length / 2];
        for (int i = 0; i < rows.length; i++) {
            String title = (String) titleArchived[2 * i];
            // id 0 leaves the id to the database; the title doubles as the text, and every row
            // gets post time 1000.
            rows[i] = new DbNotification(0, "com.chat", null, title, null, title, null, null, null, 1000L, (Boolean) titleArchived[2 * i + 1]);
        }
        // Each runBlocking waits for its suspend insert to finish, so the app row is stored before
        // its notifications.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db.installedAppDao().insert(new InstalledApp("com.chat", "Chat", 0, 0, false), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db.notificationDao().insert(rows, c));
        return db;
    }

    /** Clicks the row of list (item_option rows: settings, options sheet) that reads label. */
    public static void click(RecyclerView list, String label) {
        // Only laid-out children are searched, so the label must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.contentEquals(((TextView) row.findViewById(R.id.option_title)).getText())) {
                row.performClick();
                return;
            }
        }
        // Fails with the label that was not found.
        fail("no row " + label);
    }

    /** Starts MainActivity, waits for its list to show rows, then opens settings with the list's settings button. */
    public static MainActivity openSettings(int rows) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main list shows only unarchived rows, so the @Before data gives 1 row here.
        await(() -> ((RecyclerView) activity.findViewById(R.id.notification_list)).getChildCount() == rows);
        activity.findViewById(R.id.option_settings).performClick();
        // Settings is ready once its three items are laid out.
        await(() -> activity.findViewById(R.id.settings_list) != null && ((RecyclerView) activity.findViewById(R.id.settings_list)).getChildCount() == 3);
        return activity;
    }

    @Before
    public void openSettings() throws Exception {
        // Two archived rows and one plain row.
        store("A1", true, "Plain", false, "A2", true);
        activity = openSettings(1);
    }

    String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void archiveListsOnlyArchivedRows() throws Exception {
        click(activity.findViewById(R.id.settings_list), activity.getString(R.string.archive));
        RecyclerView[] list = new RecyclerView[1];
        // The two archived rows appear, with a matching subtitle.
        await(() -> (list[0] = activity.findViewById(R.id.notification_list)) != null && list[0].getChildCount() == 2
                && "2 notifications".equals(text(activity.getWindow().getDecorView(), R.id.page_subtitle)));
        // A2 is listed before A1, though both share post time 1000.
        assertEquals("A2 A1", text(list[0].getChildAt(0), R.id.title) + " " + text(list[0].getChildAt(1), R.id.title));
        assertEquals(activity.getString(R.string.archive), text(activity.getWindow().getDecorView(), R.id.page_title));
        // The archive view hides the list's filter, delete and settings buttons.
        for (int id : new int[] {R.id.option_filter, R.id.option_delete, R.id.option_settings}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void removeAllDataKeepsOnlyArchivedNotifications() throws Exception {
        click(activity.findViewById(R.id.settings_list), activity.getString(R.string.remove_all_data));
        // Lets the confirm dialog show before it is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_all_message), text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 3 rows minus the one plain row leaves 2, and every installedapp row is gone.
        await(() -> count("SELECT count(*) FROM notification") == 2 && count("SELECT count(*) FROM installedapp") == 0);
        assertEquals(2, count("SELECT count(*) FROM notification WHERE is_favorite = 1"));
        assertEquals(activity.getString(R.string.notifications_deleted), ShadowToast.getTextOfLatestToast());
    }
}
