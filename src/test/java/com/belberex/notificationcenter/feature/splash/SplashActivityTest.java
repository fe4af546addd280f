/*
 * Checks where SplashActivity sends the user. start builds a splash, runs its queued work,
 * requires that it finished and returns the class of the activity it started. The steps run in
 * order on one component, so listener access, the settings flag and preferences carry from one
 * start to the next. The last asserts check that starting up leaves the user without pro and with
 * no purchase token.
 */
package com.belberex.notificationcenter.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.di.ApplicationComponentImpl;
import com.belberex.notificationcenter.AppNotificationService;
import com.belberex.notificationcenter.NotificationCenterApplication;
import com.belberex.notificationcenter.feature.MainActivity;
import com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final NotificationCenterApplication app = (NotificationCenterApplication) RuntimeEnvironment.getApplication();
    private final ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();

    private String start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The routing decision runs from the main looper, so nothing is started until it is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        // Throws a NullPointerException if the splash started nothing.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** Routes to onboarding until access is granted and settings were visited; billing set-up leaves the user unpaid. */
    @Test
    public void routesByAccessAndSettingsVisited() {
        SharedPreferences prefs = component.sharedPreferences.get();
        // No listener enabled (NotificationManagerCompat keeps the last set while the setting is null).
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Without access, onboarding is chosen whatever the settings flag holds.
        assertEquals(OnBoardingActivity.class.getName(), start());
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, AppNotificationService.class).flattenToString());
        // apply updates the in-memory preferences at once, so the next start reads the new value.
        prefs.edit().putBoolean("is_settings_visited", false).apply();
        // Access alone is not enough while settings were not visited.
        assertEquals(OnBoardingActivity.class.getName(), start());
        prefs.edit().putBoolean("is_settings_visited", true).apply();
        assertEquals(MainActivity.class.getName(), start());
        assertFalse(component.notificationRepository.get().isPro());
        assertNull(prefs.getString("key_purchase_token", null));
    }
}
