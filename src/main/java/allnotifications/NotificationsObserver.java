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

/**
 * One observer class serves four LiveData streams. kind picks the branch and decides which payload
 * type obj must be.
 */
public final class NotificationsObserver implements Observer {
    public final int kind;
    public final AllNotificationsFragment fragment;

    public NotificationsObserver(AllNotificationsFragment allNotificationsFragment, int kind) {
        this.kind = kind;
        this.fragment = allNotificationsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = 0;
        switch (this.kind) {
            // Unit event: refresh the paged list, then update the count. Throws if
            // notificationsAdapter was never assigned.
            case 0:
                AllNotificationsFragment allNotificationsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(allNotificationsFragment, "this$0");
                NotificationAdapter notificationsAdapter = allNotificationsFragment.notificationsAdapter;
                if (notificationsAdapter != null) {
                    notificationsAdapter.refresh();
                    allNotificationsFragment.getViewModel().updateNotificationCount();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
                throw null;
            // The Integer count is formatted into pageSubtitle. Without a context, the text is set
            // to null.
            case 1:
                AllNotificationsFragment allNotificationsFragment2 = this.fragment;
                Integer count = (Integer) obj;
                Intrinsics.checkNotNullParameter(allNotificationsFragment2, "this$0");
                TextView textView = allNotificationsFragment2.getBinding().pageSubtitle;
                Context context = allNotificationsFragment2.getContext();
                textView.setText(context != null ? context.getString(R.string.notification_count, count) : null);
                return;
            // The new applied-filter list replaces the adapter items and is announced through
            // notifyDataSetChanged(). Then the paged list refreshes so results match the filters.
            case 2:
                AllNotificationsFragment allNotificationsFragment3 = this.fragment;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(allNotificationsFragment3, "this$0");
                AppliedFiltersAdapter adapter = allNotificationsFragment3.appliedFiltersAdapter;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // A null appliedFiltersAdapter throws NullPointerException here, before any
                // update.
                Objects.requireNonNull(adapter);
                adapter.items = list;
                adapter.notifyDataSetChanged();
                NotificationAdapter notificationsAdapter2 = allNotificationsFragment3.notificationsAdapter;
                if (notificationsAdapter2 != null) {
                    notificationsAdapter2.refresh();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
                throw null;
            // Any other kind receives the installed-apps list. A null or empty list opens nothing.
            default:
                AllNotificationsFragment allNotificationsFragment4 = this.fragment;
                List installedApps = (List) obj;
                Intrinsics.checkNotNullParameter(allNotificationsFragment4, "this$0");
                if (installedApps == null || installedApps.isEmpty()) {
                    i = 1;
                }
                if (i == 0) {
                    Intrinsics.checkNotNullExpressionValue(installedApps, "installedApps");
                    // Both lists are copied into ArrayLists for the Bundle. A null filter list
                    // would make the copy throw NullPointerException.
                    List appliedFilters = allNotificationsFragment4.getViewModel().getAppliedFilters().getValue();
                    FilterBottomSheetFragment filterFragment = new FilterBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("key.apps", new ArrayList<>(installedApps));
                    bundle.putParcelableArrayList("key.applied.filters", new ArrayList<>(appliedFilters));
                    filterFragment.setArguments(bundle);
                    // Tagged with the simple class name, the same tag FilterClickLambda uses.
                    filterFragment.show(allNotificationsFragment4.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(FilterBottomSheetFragment.class).getSimpleName());
                    return;
                }
                return;
        }
    }
}
