/*
 * LiveData observer that copies one of the view model's values into the filter sheet, with the
 * target picked by kind. Kinds 0 and 1 swap in a new backing list for the app or date adapter and
 * redraw it in full with notifyDataSetChanged; any other kind writes the string into the query
 * edit text.
 */
package app.search.filter;

import androidx.lifecycle.Observer;

import appfilter.AppFilterAdapter;
import datefilter.DateFilterAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FilterObserver implements Observer {
    public final int kind;
    public final FilterBottomSheetFragment fragment;

    public FilterObserver(FilterBottomSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Kind 0 receives the app list, kind 1 the date filters, any other kind the query text.
    @Override
    public final void onChanged(Object value) {
        if (kind != 0) {
            if (kind != 1) {
                FilterBottomSheetFragment sheet = fragment;
                String text = (String) value;
                Intrinsics.checkNotNullParameter(sheet, "this$0");

                // setText fires the fragment's text watcher, which shows or hides the clear
                // button.
                sheet.getBinding().queryFilterEditText.setText(text);
            } else {
                FilterBottomSheetFragment sheet = fragment;
                List dates = (List) value;
                Intrinsics.checkNotNullParameter(sheet, "this$0");

                DateFilterAdapter adapter = sheet.dateFilterAdapter;
                // A null list throws here, before the adapter is touched.
                Intrinsics.checkNotNullExpressionValue(dates, "it");
                Objects.requireNonNull(adapter);

                // The adapter keeps the LiveData's own list, so flags set on its items, such as
                // isSelected, are what it displays.
                adapter.dateFilters = dates;
                sheet.dateFilterAdapter.notifyDataSetChanged();
            }
        } else {
            FilterBottomSheetFragment sheet = fragment;
            List apps = (List) value;
            Intrinsics.checkNotNullParameter(sheet, "this$0");

            AppFilterAdapter adapter = sheet.appFilterAdapter;
            Intrinsics.checkNotNullExpressionValue(apps, "it");
            Objects.requireNonNull(adapter);

            adapter.apps = apps;
            sheet.appFilterAdapter.notifyDataSetChanged();
        }
    }
}
