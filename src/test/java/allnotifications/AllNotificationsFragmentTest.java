/*
 * Drives the real MainActivity and its dependency graph under Robolectric against the app's own
 * database. Helpers store notifications through the DAOs, open the list, and poll until the paged
 * UI settles. The tests check order, the count subtitle, the empty state and option visibility.
 * They also check that pages are collected once after back navigation, and that deleting filtered
 * rows spares archived ones.
 */
package allnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.di.ApplicationComponentImpl;
import appfilter.AppInfo;
import app.notification.InstalledApp;
import app.notification.DbNotification;
import app.notification.NotificationViewEntity;
import com.belberex.notificationcenter.NotificationCenterApplication;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.db.AppDatabase;
import com.belberex.notificationcenter.feature.MainActivity;
import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

@RunWith(RobolectricTestRunner.class)
public class AllNotificationsFragmentTest {

    /**
     * Reaches the running application's generated component, so the tests use the same database
     * and LiveData providers the activity receives.
     */
    public static ApplicationComponentImpl component() {
        return (ApplicationComponentImpl) ((NotificationCenterApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Stores one notification (and its app) the way the capture service does, through the app's DAOs. */
    public static void store(String pkg, String title, String text, long age, boolean archived) throws Exception {
        AppDatabase db = component().database.get();
        long now = System.currentTimeMillis();
        // pkg.substring(4) drops the first four characters, so "com.mail" gets the name "mail".
        // runBlocking lets the suspending insert finish before the next step.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.installedAppDao().insert(new InstalledApp(pkg, pkg.substring(4), 0, 0, false), c));
        // The post time is now minus age, so a smaller age gives a newer notification.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.notificationDao().insert(
                new DbNotification[]{new DbNotification(0, pkg, null, title, null, text, null, null, null, now - age, archived)}, c));
    }

    /**
     * Polls up to 200 times, draining the main looper and then sleeping 20 ms each round, about 4
     * seconds in all. If the condition still fails after that, assertTrue fails the test.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Runs work posted to the main thread, such as LiveData deliveries, which otherwise
            // waits in Robolectric's paused looper.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static AllNotificationsFragment openList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast requires MainActivity to place AllNotificationsFragment in R.id.container at
        // start.
        return (AllNotificationsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The titles of the rows the list presents, top to bottom. */
    public static List<String> titles(AllNotificationsFragment fragment) {
        List<String> titles = new ArrayList<>();
        // snapshot reads the rows the paging adapter currently holds, not the views on screen, so
        // it can be ahead of layout.
        for (Object row : fragment.notificationsAdapter.snapshot()) {
            titles.add(((NotificationViewEntity) row).title);
        }
        return titles;
    }

    @Test
    public void showsStoredNotificationsNewestFirstWithCountAndEmptyState() throws Exception {
        AllNotificationsFragment fragment = openList();
        databinding.FragmentAllNotificationsBinding screen = fragment.getBinding();
        // The database starts empty, so the first settled state is the empty-state text.
        waitFor(() -> screen.noContentText.getVisibility() == View.VISIBLE);
        assertEquals(fragment.getString(R.string.empty_state), screen.noContentText.getText().toString());
        assertEquals(View.GONE, screen.optionFilter.getVisibility());
        assertEquals(View.GONE, screen.optionDelete.getVisibility());

        // The ages are 3,600,000, 1,800,000 and 60,000 ms, that is one hour, thirty minutes and
        // one minute back. Newest first, the order is therefore Newest, Middle, Oldest.
        store("com.mail", "Oldest", null, 3_600_000, false);
        store("com.chat", "Middle", null, 1_800_000, false);
        store("com.mail", "Newest", null, 60_000, false);
        // The capture service signals each stored notification through the shared LiveData.
        component().newNotificationLiveData.get().postValue(kotlin.Unit.INSTANCE);
        waitFor(() -> titles(fragment).size() == 3);
        assertEquals(List.of("Newest", "Middle", "Oldest"), titles(fragment));
        // The subtitle and the laid-out child count update separately from the adapter's data, so
        // each is waited for on its own.
        waitFor(() -> screen.pageSubtitle.getText().toString().equals("3 notifications") && screen.notificationList.getChildCount() == 3);
        assertEquals(View.GONE, screen.noContentText.getVisibility());
        assertEquals(View.VISIBLE, screen.optionFilter.getVisibility());
        // Delete removes what the filters narrow the list to, so it shows only while filters are applied.
        assertEquals(View.GONE, screen.optionDelete.getVisibility());
        // Child 1 is the second row on screen, Middle, which came from com.chat.
        View row = screen.notificationList.getChildAt(1);
        assertEquals("com.chat", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Middle", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void backFromSettingsCollectsThePagesOnce() throws Exception {
        store("com.mail", "First", null, 60_000, false);
        AllNotificationsFragment fragment = openList();
        waitFor(() -> titles(fragment).size() == 1);
        // Leaves for settings and comes back, so the list's view is rebuilt before the check
        // below.
        fragment.getBinding().optionSettings.performClick();
        ShadowLooper.idleMainLooper();
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> fragment.getView() != null && titles(fragment).size() == 1);
        // The view model's shared pages, and how many collect them.
        Object pages = fragment.getViewModel().getNotificationsFlow();
        // Reflection reaches the MutableSharedFlow behind the view model's flow through its
        // private field.
        Field shared = pages.getClass().getDeclaredField("$$delegate_0");
        shared.setAccessible(true);
        // One subscriber means the rebuilt view replaced the old collector instead of adding a
        // second one.
        assertEquals(1, (int) ((MutableSharedFlow<?>) shared.get(pages)).getSubscriptionCount().getValue());
    }

    @Test
    public void deleteShownRemovesWhatTheFiltersMatchButNotArchivedRows() throws Exception {
        store("com.mail", "Mail", null, 60_000, false);
        store("com.chat", "Chat", null, 60_000, false);
        store("com.mail", "Archived mail", null, 60_000, true);
        AllNotificationsFragment fragment = openList();
        AllNotificationsViewModel model = fragment.getViewModel();
        databinding.FragmentAllNotificationsBinding screen = fragment.getBinding();
        // Waits for 2 because the archived row is not part of this list.
        waitFor(() -> titles(fragment).size() == 2);
        // What the filter sheet's Apply does with one ticked app.
        model.appliedFiltersLiveData.setValue(new ArrayList<>(List.of(new AppInfo("com.mail", "com.mail"))));
        // Recomputes the count for the new filter, which the subtitle check below waits for.
        model.updateNotificationCount();
        // Filtering to com.mail leaves only Mail, since the archived mail stays out of this list.
        waitFor(() -> titles(fragment).equals(List.of("Mail")) && screen.pageSubtitle.getText().toString().equals("1 notifications"));

        assertEquals(View.VISIBLE, screen.optionDelete.getVisibility());
        screen.optionDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the filtered count, 1, not the unfiltered 2.
        assertEquals("Delete 1 notifications?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the delete's posted main-thread work, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(fragment.getString(R.string.notifications_deleted), ShadowToast.getTextOfLatestToast());
        // After the delete the filters are cleared, so the list and count fall back to what
        // remains unfiltered (just Chat), and no applied-filter chips are left.
        waitFor(() -> titles(fragment).equals(List.of("Chat")) && model.getAppliedFilters().getValue().isEmpty()
                && screen.pageSubtitle.getText().toString().equals("1 notifications")
                && screen.appliedFiltersList.getChildCount() == 0);
        // Room rejects queries on the main thread by default, so the count runs on a separate
        // executor and get waits for its result.
        int archived = Executors.newSingleThreadExecutor().submit(() -> component().notificationDaoHolder.get().notificationDao.getFavoriteCount()).get();
        // The archived com.mail row survives even though its app matched the applied filter.
        assertEquals(1, archived);
    }
}
