/*
 * One LiveData observer class serves four streams of the all-notifications screen, with kind
 * choosing the branch. Kind 0 reacts to any change by refreshing the paged notification list and
 * asking the view model to recount. Kind 1 writes the count into the page subtitle, and kind 2
 * swaps in the applied filters and refreshes the list. Any other kind receives installed apps and
 * opens the filter sheet with them and the current filters. The adapter fields on the fragment
 * must be set before the matching branch runs.
 */
package allnotifications;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belberex.notificationcenter.R;

import app.search.filter.FilterBottomSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NotificationsObserver implements Observer {
    /**
     * Fixed per instance by the caller, and each value expects a different payload type in
     * onChanged. Attaching an instance to a LiveData of another type makes the casts fail.
     */
    public final int kind;
    public final AllNotificationsFragment fragment;

    public NotificationsObserver(AllNotificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Used only by the default branch as an emptiness flag: 1 means there are no apps to show.
        int i = 0;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The payload itself is ignored; any emission triggers a refresh and a recount.
                NotificationAdapter notificationsAdapter = this.fragment.notificationsAdapter;
                if (notificationsAdapter != null) {
                    notificationsAdapter.refresh();
                    this.fragment.getViewModel().updateNotificationCount();
                    return;
                }
                // Reached only when notificationsAdapter was never assigned, raising
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
                throw null;
            // The Integer count is formatted into pageSubtitle. Without a context, the text is set
            // to null.
            case 1:
                Integer count = (Integer) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TextView textView = this.fragment.getBinding().pageSubtitle;
                Context context = this.fragment.getContext();
                textView.setText(context != null ? context.getString(R.string.notification_count, count) : null);
                return;
            // The new applied-filter list replaces the adapter items and is announced through
            // notifyDataSetChanged(). Then the paged list refreshes so results match the filters.
            case 2:
                List filters = (List) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AppliedFiltersAdapter adapter = this.fragment.appliedFiltersAdapter;
                Intrinsics.checkNotNullExpressionValue(filters, "it");
                Objects.requireNonNull(adapter);
                adapter.items = filters;
                adapter.notifyDataSetChanged();
                NotificationAdapter listAdapter = this.fragment.notificationsAdapter;
                if (listAdapter != null) {
                    listAdapter.refresh();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
                throw null;
            // For a null or empty app list nothing is shown. Otherwise the sheet gets both the
            // apps under key.apps and the applied filters, unlike FilterClickLambda, which passes
            // only the filters.
            default:
                List installedApps = (List) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (installedApps == null || installedApps.isEmpty()) {
                    i = 1;
                }
                if (i == 0) {
                    Intrinsics.checkNotNullExpressionValue(installedApps, "installedApps");
                    // Both lists are copied into ArrayLists for the Bundle. A null filter list
                    // would make the copy throw NullPointerException.
                    List appliedFilters = this.fragment.getViewModel().getAppliedFilters().getValue();
                    FilterBottomSheetFragment filterFragment = new FilterBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("key.apps", new ArrayList<>(installedApps));
                    bundle.putParcelableArrayList("key.applied.filters", new ArrayList<>(appliedFilters));
                    filterFragment.setArguments(bundle);
                    filterFragment.show(this.fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(FilterBottomSheetFragment.class).getSimpleName());
                    return;
                }
                return;
        }
    }
}
