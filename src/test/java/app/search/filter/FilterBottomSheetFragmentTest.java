/*
 * Checks the filter sheet of the all-notifications list. Choosing an app, the first date range and
 * a text query narrows four stored rows to one and shows three chips, and tapping a chip removes
 * that filter. Rows and the list come from AllNotificationsFragmentTest's helpers; openSheet and
 * appRow find the sheet and its app rows. A reopened sheet must show the applied filters, and only
 * a real tap may raise an app's click_count.
 */
package app.search.filter;

import static allnotifications.AllNotificationsFragmentTest.openList;
import static allnotifications.AllNotificationsFragmentTest.store;
import static allnotifications.AllNotificationsFragmentTest.titles;
import static allnotifications.AllNotificationsFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import allnotifications.AllNotificationsFragment;
import com.belberex.notificationcenter.R;
import com.google.android.material.chip.Chip;

@RunWith(RobolectricTestRunner.class)
public class FilterBottomSheetFragmentTest {

    /** Opens the sheet with the list's filter button and waits until its apps and Apply button are there. */
    static FilterBottomSheetFragment openSheet(AllNotificationsFragment list) throws Exception {
        // The filter button opens the sheet as a child fragment of the list.
        list.getBinding().optionFilter.performClick();
        FilterBottomSheetFragment[] sheet = new FilterBottomSheetFragment[1];
        // Waits until the sheet's adapter holds the two apps and the Apply button exists in its
        // dialog, which can appear after the fragment is added.
        waitFor(() -> (sheet[0] = (FilterBottomSheetFragment) list.getChildFragmentManager().findFragmentByTag("FilterBottomSheetFragment")) != null
                && sheet[0].appFilterAdapter.getItemCount() == 2 && sheet[0].requireDialog().findViewById(R.id.apply_button) != null);
        return sheet[0];
    }

    static View appRow(FilterBottomSheetFragment sheet, String name) {
        RecyclerView apps = sheet.getBinding().appFilterList;
        for (int i = 0; i < apps.getChildCount(); i++) {
            // Rows are matched by their app_name text among the laid-out children.
            if (((TextView) apps.getChildAt(i).findViewById(R.id.app_name)).getText().toString().equals(name)) return apps.getChildAt(i);
        }
        // The error message names the app whose row was not found.
        throw new AssertionError(name);
    }

    @Test
    public void appDateAndTextFiltersNarrowTheListAndChipsRemoveThem() throws Exception {
        // The fourth argument is how long ago the row was posted: here one hour; below, ten days
        // and two hours.
        store("com.mail", "Invoice due", null, 3_600_000, false);
        store("com.chat", "Invoice chat", null, 3_600_000, false);
        store("com.mail", "Invoice old", null, 10 * 86_400_000L, false);
        store("com.mail", "Lunch", null, 7_200_000, false);
        AllNotificationsFragment list = openList();
        waitFor(() -> titles(list).size() == 4);

        FilterBottomSheetFragment sheet = openSheet(list);
        appRow(sheet, "com.mail").performClick();
        // The first date chip, which shows up later as "Last 3 days".
        sheet.getBinding().dateFilterList.getChildAt(0).performClick();
        sheet.getBinding().queryFilterEditText.setText("Invoice");
        sheet.requireDialog().findViewById(R.id.apply_button).performClick();
        // Only "Invoice due" passes all three filters: "Invoice chat" is the wrong app, "Invoice
        // old" is ten days old, and "Lunch" lacks the text. Applying also dismisses the sheet.
        waitFor(() -> titles(list).equals(List.of("Invoice due")) && !sheet.isAdded());
        RecyclerView chips = list.getBinding().appliedFiltersList;
        // There is one chip per applied filter: app, date and text.
        waitFor(() -> list.getBinding().pageSubtitle.getText().toString().equals("1 notifications") && chips.getChildCount() == 3);
        // The date chip sits second in the chip list.
        assertEquals("Last 3 days", ((TextView) chips.getChildAt(1)).getText().toString());

        // Reopened, the sheet shows the applied filters again.
        FilterBottomSheetFragment reopened = openSheet(list);
        assertTrue(((CheckBox) appRow(reopened, "com.mail").findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) appRow(reopened, "com.chat").findViewById(R.id.checkbox)).isChecked());
        assertTrue(((Chip) reopened.getBinding().dateFilterList.getChildAt(0)).isChecked());
        assertEquals("Invoice", reopened.getBinding().queryFilterEditText.getText().toString());
        // Only the one tap counts as a click; binding the ticked rows reports none.
        Thread.sleep(200);
        assertEquals(1, app.settings.SettingsFragmentTest.count("SELECT click_count FROM installedapp WHERE package_name = 'com.mail'"));
        assertEquals(0, app.settings.SettingsFragmentTest.count("SELECT click_count FROM installedapp WHERE package_name = 'com.chat'"));
        // The sheet is dismissed so the chips can be tapped.
        reopened.dismiss();

        // The third chip is the text filter; removing it leaves the mail and date filters, which
        // "Lunch" (two hours old) also passes.
        chips.getChildAt(2).performClick();
        waitFor(() -> titles(list).equals(List.of("Lunch", "Invoice due")));
        // Two chips remain, and the subtitle counts both rows.
        waitFor(() -> list.getBinding().pageSubtitle.getText().toString().equals("2 notifications") && chips.getChildCount() == 2);
    }
}
