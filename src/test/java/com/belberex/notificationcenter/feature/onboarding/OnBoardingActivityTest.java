/*
 * Walks OnBoardingActivity from the welcome page to MainActivity. page idles the main looper and
 * returns the fragment now in the container, and clickAndReturn presses the page's button, takes
 * the action of the intent it started and runs the lifecycle as if the user came back from that
 * screen. Listener access is faked through the enabled_notification_listeners secure setting, and
 * the battery screen through a ResolveInfo. The controller field is shared by both helpers, so the
 * activity must be built before either is called.
 */
package com.belberex.notificationcenter.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import app.di.ApplicationComponentImpl;
import app.onboarding.PermissionFragment;
import app.onboarding.SettingsFragment;
import app.onboarding.WelcomeFragment;
import com.belberex.notificationcenter.AppNotificationService;
import com.belberex.notificationcenter.NotificationCenterApplication;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    private final NotificationCenterApplication app = (NotificationCenterApplication) RuntimeEnvironment.getApplication();
    private ActivityController<OnBoardingActivity> controller;

    private Fragment page() {
        // Idled first so pending fragment transactions are done before the lookup.
        ShadowLooper.idleMainLooper();
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.onboarding_container);
    }

    private String clickAndReturn() {
        page().requireView().findViewById(R.id.button).performClick();
        // Null here, and so a NullPointerException, if the click started nothing.
        String action = shadowOf(controller.get()).getNextStartedActivity().getAction();
        // Leaving for the settings screen and coming back; the page checks on this return, as the
        // toast below shows.
        controller.pause().stop().restart().start().resume();
        return action;
    }

    /** Welcome, permission (missing, then granted), settings page, then the main screen. */
    @Test
    public void walksThePagesToTheMainScreen() {
        // Gives the battery-settings intent an activity to resolve to, so starting it has a
        // target.
        ResolveInfo info = new ResolveInfo();
        // No listener enabled (NotificationManagerCompat keeps the last set while the setting is null).
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "BatterySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), info);
        controller = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        assertTrue(page() instanceof WelcomeFragment);
        // Goes to the permission page without starting any activity, so clickAndReturn is not
        // used.
        page().requireView().findViewById(R.id.button).performClick();
        assertTrue(page() instanceof PermissionFragment);

        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, clickAndReturn());
        // Returning without access shows the permission error and keeps the page.
        assertEquals(app.getString(R.string.error_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(page() instanceof PermissionFragment);

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, AppNotificationService.class).flattenToString());
        // A pause and resume alone is enough to move on once access is granted.
        controller.pause().resume();
        assertTrue(page() instanceof SettingsFragment);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, clickAndReturn());
        // Launching the battery screen also sets these enter and exit animations.
        assertEquals(R.anim.anim_activity_enter, shadowOf(controller.get()).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_activity_exit, shadowOf(controller.get()).getPendingTransitionExitAnimationResourceId());
        ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();
        assertTrue(component.sharedPreferences.get().getBoolean("is_settings_visited", false));

        // Runs the work queued after the return, which starts MainActivity and finishes
        // onboarding.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
