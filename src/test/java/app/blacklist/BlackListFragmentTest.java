/*
 * Checks that unticking an app in the blacklist screen, reached from settings, makes the
 * notification service stop storing that app's notifications while other apps are still stored.
 * Notifications are fed straight into a service instance, and database counts are polled with
 * SettingsFragmentTest's await and count. The settings list and blacklist rows are driven by
 * clicks, and Apply must lead back to the settings screen.
 */
package app.blacklist;

import static app.settings.SettingsFragmentTest.*;
import static org.junit.Assert.*;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belberex.notificationcenter.AppNotificationService;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: unticking an app in the blacklist (opened from settings) makes capture skip it. */
@RunWith(RobolectricTestRunner.class)
public class BlackListFragmentTest {
    /**
     * Built once per test instance and fed directly by post, so no listener binding takes part.
     */
    AppNotificationService service = Robolectric.buildService(AppNotificationService.class).create().get();

    /** Posts a notification of pkg and waits until the service has looked it up and recorded its app. */
    void post(String pkg, String title) throws InterruptedException {
        // This is the baseline before posting. The sum rises when a new installedapp row appears
        // or an app's notification_count grows, and it must rise even for an unticked app, since
        // com.chat is posted again after it is blacklisted.
        int seen = count("SELECT total(notification_count) + count(*) FROM installedapp");
        // Each post uses channel "c"; only the title tells posts apart.
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c").setContentTitle(title).setContentText("t").build();
        // The package is used as both package and op package, with id 1 and post time 1, posted as
        // the current user.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, 1L));
        // SQLite's total() gives 0.0 instead of NULL on an empty table, so the first post compares
        // against a baseline of 0.
        await(() -> count("SELECT total(notification_count) + count(*) FROM installedapp") > seen);
    }

    @Test
    public void untickedAppIsNoLongerCaptured() throws Exception {
        post("com.chat", "one");
        post("com.mail", "two");
        // One post from each of two apps gives two stored rows before the blacklist is opened.
        await(() -> count("SELECT count(*) FROM notification") == 2);
        MainActivity activity = openSettings(2);
        click(activity.findViewById(R.id.settings_list), activity.getString(R.string.app_blacklist));
        // This is a one-element array so the lambda below can hand back the view it found.
        RecyclerView[] list = new RecyclerView[1];
        // Waits until the blacklist shows one row per recorded app: chat and mail.
        await(() -> (list[0] = activity.findViewById(R.id.black_list)) != null && list[0].getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = list[0].getChildAt(i);
            CheckBox box = row.findViewById(R.id.checkbox);
            // Every app starts ticked, which means it is captured.
            assertTrue(box.isChecked());
            // Rows are matched by their app_name text, and only com.chat's box is clicked,
            // unticking it.
            if ("com.chat".contentEquals(((TextView) row.findViewById(R.id.app_name)).getText())) box.performClick();
        }
        // The untick is persisted as is_black_listed = 1.
        await(() -> count("SELECT count(*) FROM installedapp WHERE is_black_listed = 1 AND package_name = 'com.chat'") == 1);

        post("com.chat", "three");
        post("com.mail", "four");
        // Only the com.mail post adds a row: 2 + 1 = 3.
        await(() -> count("SELECT count(*) FROM notification") == 3);
        // The pause gives a late com.chat insert time to appear before the exact count below.
        Thread.sleep(200);
        // com.chat keeps only its first notification, "one".
        assertEquals(1, count("SELECT count(*) FROM notification WHERE package_name = 'com.chat'"));

        activity.findViewById(R.id.apply_button).performClick();
        // Apply must put SettingsFragment back in the container.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof app.settings.SettingsFragment);
    }
}
