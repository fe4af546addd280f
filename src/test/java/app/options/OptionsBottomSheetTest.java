/*
 * Walks the four actions of the options sheet on stored rows: archive, share, copy and delete.
 * Rows come from SettingsFragmentTest.store and MainActivity shows them. choose long-presses the
 * first row, waits for the sheet's four options and clicks one by label. Each action is checked in
 * the list, the archived count in the database, the toast, the started chooser intent or the
 * clipboard.
 */
package app.options;

import static app.settings.SettingsFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.notification.NotificationDao;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.MainActivity;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the options sheet opened by a long press on a stored row of the main list. */
@RunWith(RobolectricTestRunner.class)
public class OptionsBottomSheetTest {
    /**
     * Set by the test and read by choose.
     */
    MainActivity activity;

    /** The archived count; Room refuses queries on the main thread, which the test runs on. */
    static int archived(NotificationDao dao) {
        // supplyAsync runs the DAO call on the common pool, and join blocks until its result is
        // back.
        return CompletableFuture.supplyAsync(dao::getFavoriteCount).join();
    }

    /** Long-presses the list's first row, then clicks the sheet's row labelled label. */
    OptionsBottomSheet choose(int label) throws InterruptedException {
        ((RecyclerView) activity.findViewById(R.id.notification_list)).getChildAt(0).performLongClick();
        OptionsBottomSheet[] sheet = new OptionsBottomSheet[1];
        // The sheet is looked up by tag until its binding exists and all four option rows are laid
        // out.
        await(() -> (sheet[0] = (OptionsBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("OptionsBottomSheet")) != null
                && sheet[0].binding != null && sheet[0].binding.optionList.getChildCount() == 4);
        click(sheet[0].binding.optionList, activity.getString(label));
        // Runs the click's main-thread work before the caller checks its effects.
        ShadowLooper.idleMainLooper();
        return sheet[0];
    }

    @Test
    public void archiveShareCopyAndDeleteOneRow() throws Exception {
        // Both rows start unarchived under the app com.chat.
        NotificationDao dao = store("Kept", false, "Archived", false).notificationDao();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notification_list);
        TextView count = activity.findViewById(R.id.page_subtitle);
        await(() -> list.getChildCount() == 2);

        choose(R.string.archive); // the newest row comes first
        // Archiving removes the row from the main list: 2 - 1 = 1 row left, one archived row in
        // the database, and the subtitle reads "1 notifications".
        await(() -> list.getChildCount() == 1 && archived(dao) == 1 && "1 notifications".contentEquals(count.getText()));
        assertEquals(activity.getString(R.string.notifications_archived), ShadowToast.getTextOfLatestToast());

        // The first row is now "Kept"; buildShareText recomputes the text the share action used.
        String text = choose(R.string.share).getViewModel().buildShareText();
        assertTrue(text, text.contains("Kept"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent carries the text as
        // EXTRA_TEXT.
        assertEquals(text, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));

        choose(R.string.copy);
        // Copy puts the same text on the clipboard.
        assertEquals(text, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        choose(R.string.delete);
        // Deleting "Kept" empties the list while the archived count stays 1, so delete leaves the
        // archived row in place.
        await(() -> list.getAdapter().getItemCount() == 0 && archived(dao) == 1);
        assertEquals(activity.getString(R.string.notifications_deleted), ShadowToast.getTextOfLatestToast());
    }
}
