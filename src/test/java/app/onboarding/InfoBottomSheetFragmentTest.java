/*
 * Checks when the info bottom sheet appears over the main list: not five minutes after the last
 * notification, but 25 hours after it. sheetAfterResume writes the preferences through the app's
 * generated component, starts MainActivity, lets the main looper run, and looks the sheet up by
 * tag in the child fragment manager of the fragment in the container. The sheet's button must
 * start the battery optimization settings intent and mark the sheet dismissed in the notification
 * repository.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;

import app.di.ApplicationComponentImpl;
import com.belberex.notificationcenter.NotificationCenterApplication;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfoBottomSheetFragmentTest {
    private final NotificationCenterApplication app = (NotificationCenterApplication) RuntimeEnvironment.getApplication();
    /**
     * The cast reaches the app's real dependency graph, so the test can use sharedPreferences and
     * notificationRepository directly.
     */
    private final ApplicationComponentImpl component = (ApplicationComponentImpl) app.generatedComponent();

    /**
     * Holds the activity built last; its shadow reports the activities started from it.
     */
    private MainActivity main;

    private InfoBottomSheetFragment sheetAfterResume(long lastNotification) {
        // The preferences are written before the activity is built, so the list already sees them
        // on its first resume.
        component.sharedPreferences.get().edit().putBoolean("is_demo_showed", true)
                .putLong("key_last_noty_received", lastNotification).apply();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper for two seconds lets delayed main-thread work, such as showing
        // the sheet, run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        FragmentManager list = main.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
        // Returns null when no sheet was shown.
        return (InfoBottomSheetFragment) list.findFragmentByTag("InfoBottomSheetFragment");
    }

    /** Shown on the list's resume a whole day after the last notification (not pro, settings intent); its button opens it. */
    @Test
    public void showsAfterADayWithoutNotifications() {
        // The package manager is made to resolve the battery optimization settings intent, so the
        // sheet's button has an activity to start.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "BatterySettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), info);
        long now = System.currentTimeMillis();
        // Five minutes is less than a day, so no sheet is shown.
        assertNull(sheetAfterResume(now - TimeUnit.MINUTES.toMillis(5)));

        // 25 hours is more than a day; a new activity is built so the changed timestamp is read on
        // its resume.
        InfoBottomSheetFragment sheet = sheetAfterResume(now - TimeUnit.HOURS.toMillis(25));
        sheet.requireView().findViewById(R.id.bottom_button).performClick();
        // The click's queued work runs before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // The same click also records the sheet as dismissed.
        assertTrue(component.notificationRepository.get().infoSheetDismissed);
    }
}
