/*
 * Starts ForegroundService through Robolectric and reads the notice it put in the foreground from
 * its shadow. Then task removal and a BOOT_COMPLETED broadcast are each checked to bring a
 * disabled listener component back to enabled. Each check disables the component first, so an
 * enabled result shows the code under test set it.
 */
package com.belberex.notificationcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The foreground service's notice, its task removal, and the boot receiver keeping the listener enabled. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Test
    public void postsItsNoticeAndKeepsTheListenerEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        ForegroundService service = Robolectric.buildService(ForegroundService.class, new Intent(app, ForegroundService.class))
                .create().startCommand(0, 1).get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_name), notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.foreground_notification_message), notice.extras.getString(Notification.EXTRA_TEXT));
        // The ongoing-event flag bit must be set, so the notice cannot be swiped away.
        assertTrue((notice.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Removing the task logs to analytics, re-toggles the listener component and stops the service.
        PackageManager packageManager = app.getPackageManager();
        ComponentName listener = new ComponentName(app, AppNotificationService.class);
        packageManager.setComponentEnabledSetting(listener, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        service.onTaskRemoved(new Intent());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(listener));
        // True only if the service called stopSelf itself.
        assertTrue(shadowOf(service).isStoppedBySelf());

        // BOOT_COMPLETED reaches the manifest's receiver, which leaves the listener enabled.
        packageManager.setComponentEnabledSetting(listener, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // The broadcast is delivered through the main looper, so it must be idled before reading
        // the state.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(listener));
    }
}
