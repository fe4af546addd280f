/*
 * Feeds StatusBarNotifications to AppNotificationService one at a time through post, then reads
 * what reached the app database by raw SQL through rows. The service is made by the same
 * application component the test reads, so the database, preferences and LiveData checked here are
 * the ones the service wrote. post waits on the service's private job until its child coroutines
 * end, so each write is done before the next post. The order of posts matters because a repeat is
 * judged against what is already stored. The last steps check task removal and service
 * destruction.
 */
package com.belberex.notificationcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.di.ApplicationComponentImpl;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Capture: the listener service, made by the app's Hilt component, stores what its rules keep. */
@RunWith(RobolectricTestRunner.class)
public class AppNotificationServiceTest {
    private final NotificationCenterApplication app = (NotificationCenterApplication) RuntimeEnvironment.getApplication();
    /**
     * Set by the test before any call to post, which needs it.
     */
    private AppNotificationService service;

    @Test
    public void storesPostedNotificationsByItsRules() throws Exception {
        ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();
        // Only the chat package is installed, with a label, so its InstalledApp row shows that
        // label; the mail package is never installed and its row shows the package name instead.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        // Only create() is run, which is enough for onNotificationPosted to be called directly.
        ServiceController<AppNotificationService> controller = Robolectric.buildService(AppNotificationService.class).create();
        service = controller.get();

        // Posted at 500 by the app's own package; no expected row has post time 500.
        post(app.getPackageName(), component.notificationUtil.get().createNotification(app.getString(R.string.app_name),
                app.getString(R.string.foreground_notification_message), true), 500); // own notice, none stored
        // Its ticker lands in notification_content and its subtext in subTitle in the first
        // expected row.
        post("com.example.chat", new Notification.Builder(app, "c").setContentTitle("Anna").setContentText("Hi")
                .setSubText("work").setTicker("ticker").setSmallIcon(R.drawable.ic_notification).build(), 1000);
        // No row at 2000 is expected.
        post("com.example.chat", notice("Anna", "Hi"), 2000);                                  // repeat of newest row
        post("com.example.chat", new Notification.Builder(app, "c").setContentTitle("2 new").setContentText("Anna")
                .setGroup("g").setGroupSummary(true).build(), 3000);                            // group summary
        post("com.example.mail", notice("Bob", "Mail"), 4000);
        // Stored at 5000 although it repeats the row at 1000, so a repeat counts only against the
        // latest stored row, not against every row.
        post("com.example.chat", notice("Anna", "Hi"), 5000);                                  // newest is now Bob's
        // Calls the DAO's suspend function from Java by handing it runBlocking's continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                component.database.get().installedAppDao().setBlackListed("com.example.mail", true, cont));
        // No row at 6000 is expected, so the flag is read when each notice arrives.
        post("com.example.mail", notice("Bob", "Spam"), 6000);                                 // blacklisted

        int icon = R.drawable.ic_notification;
        assertEquals(Arrays.asList(
                "com.example.chat|ticker|Anna|work|Hi|null|" + icon + "|-65536|1000|0",
                "com.example.mail|null|Bob|null|Mail|null|" + icon + "|-65536|4000|0",
                "com.example.chat|null|Anna|null|Hi|null|" + icon + "|-65536|5000|0"),
                rows("SELECT package_name, notification_content, title, subTitle, text, big_text, icon_res_id, color,"
                        + " post_time, is_favorite FROM Notification ORDER BY id"));
        // The last InstalledApp column is 1 only for the mail package, the one set blacklisted
        // above.
        assertEquals(Arrays.asList("com.example.chat|Chat|1|0|0", "com.example.mail|com.example.mail|1|0|1"),
                rows("SELECT * FROM InstalledApp ORDER BY package_name"));
        // The default 0 would fail here, so a stored notice sets this time.
        assertTrue(component.sharedPreferences.get().getLong("key_last_noty_received", 0) > 0);
        assertEquals(Unit.INSTANCE, component.newNotificationLiveData.get().getValue());

        // Swiping the app away from recents leaves the listener storing.
        service.onTaskRemoved(null);
        post("com.example.chat", notice("Carl", "Later"), 7000);
        // Query by post time picks out just the notice posted after onTaskRemoved.
        assertEquals(List.of("Carl"), rows("SELECT title FROM Notification WHERE post_time = 7000"));

        // Destroying the service logs to analytics and leaves the listener component enabled.
        ComponentName listener = new ComponentName(app, AppNotificationService.class);
        // Disabled first, so the enabled state read afterwards can only come from destroy.
        app.getPackageManager().setComponentEnabledSetting(listener, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        controller.destroy();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(listener));
    }

    private Notification notice(String title, String text) {
        return new Notification.Builder(app, "c").setContentTitle(title).setContentText(text).setSmallIcon(R.drawable.ic_notification).build();
    }

    /** Posts as Android does, then waits until the service's coroutines for it have finished. */
    private void post(String pkg, Notification notification, long postTime) throws Exception {
        // The package goes in as both package and op package; postTime becomes the post_time
        // column seen in the expected rows.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, postTime));
        // The job field's children are the coroutines the service has running.
        Field field = AppNotificationService.class.getDeclaredField("job");
        field.setAccessible(true);
        Job job = (Job) field.get(service);
        // Polls for at most 250 × 20 ms = 5 s; if work is still running then, the test goes on and
        // its asserts fail.
        for (int i = 0; i < 250 && job.getChildren().iterator().hasNext(); i++) {
            Thread.sleep(20);
        }
        // Runs work the service has queued on the main thread before the asserts read it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Joins each row's cells with '|'; getString gives numbers as text, e.g. 4000 as "4000".
     */
    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = ((ApplicationComponentImpl) app.generatedComponent()).database.get().getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                // A null first cell would throw here, since the StringBuilder constructor rejects
                // null; later null cells append as "null".
                StringBuilder row = new StringBuilder(cursor.getString(0));
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.append('|').append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }
}
