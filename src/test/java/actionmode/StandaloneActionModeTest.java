/*
 * Checks StandaloneActionMode driving an ActionBarContextView inside a Robolectric activity. The
 * title comes from a string resource, the item added at create is shown and clickable, and
 * finishing twice reports destroy only once.
 */
package actionmode;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandaloneActionModeTest {

    @Test
    public void showsTitleAndMenuAndCallsItsCallback() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActionBarContextView bar = new ActionBarContextView(activity);
        activity.setContentView(bar);
        List<String> calls = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) { return menu.add("Share") != null; }
            // Records the menu size, so "prepare 1" proves the Share item from create was present
            // when invalidate ran prepare.
            public boolean onPrepareActionMode(ActionMode m, Menu menu) { return calls.add("prepare " + menu.size()); }
            public boolean onActionItemClicked(ActionMode m, MenuItem item) { return calls.add("click " + item.getTitle()); }
            public void onDestroyActionMode(ActionMode m) { calls.add("destroy"); }
        };
        // Started as AppCompat starts a mode: create, prepare, then shown in the bar.
        StandaloneActionMode mode = new StandaloneActionMode(activity, bar, callback, false);
        // Create is called by hand and records nothing, so the expected list starts with prepare.
        callback.onCreateActionMode(mode, mode.getMenu());
        mode.invalidate();
        bar.initForMode(mode);
        mode.setTitle(com.belberex.notificationcenter.R.string.app_name);
        // A measure spec packs size and mode into one int; ORing 480 with EXACTLY works because
        // the mode sits in the top bits.
        bar.measure(480 | View.MeasureSpec.EXACTLY, 56 | View.MeasureSpec.EXACTLY);
        bar.layout(0, 0, 480, 56);

        assertEquals(activity.getString(com.belberex.notificationcenter.R.string.app_name), bar.getTitle());
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Clicks the first child of the menu view, the Share item's button, which adds "click
            // Share".
            if (bar.getChildAt(i) instanceof ActionMenuView) ((ViewGroup) bar.getChildAt(i)).getChildAt(0).performClick();
        }
        mode.finish();
        // A second finish must not call onDestroyActionMode again, so "destroy" appears only once.
        mode.finish();
        assertEquals(List.of("prepare 1", "click Share", "destroy"), calls);
    }
}
