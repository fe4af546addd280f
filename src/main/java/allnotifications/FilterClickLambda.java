package allnotifications;

import android.os.Bundle;
import android.view.View;

import filterdialog.AppFilterFragment;
import intrinsics.Intrinsics;
import jvm.ClassReference;
import jvm.Reflection;
import unit.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter button handler. Unlike the installed-apps path in NotificationsObserver, it sends only
 * the applied filters and no "key.apps" entry.
 */
public final class FilterClickLambda extends app.util.Lambda implements functions.Function1 {
    public final AllNotificationsFragment fragment;

    public FilterClickLambda(AllNotificationsFragment allNotificationsFragment) {
        super(1);
        this.fragment = allNotificationsFragment;
    }

    @Override // functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        List appliedFilters = this.fragment.getViewModel().notificationFilter.d();
        AppFilterFragment filterFragment = new AppFilterFragment();
        Bundle bundle = new Bundle();
        // Copied because putParcelableArrayList takes an ArrayList. A null list from d() would
        // throw NullPointerException.
        bundle.putParcelableArrayList("key.applied.filters", new ArrayList<>(appliedFilters));
        filterFragment.h0(bundle);
        filterFragment.r0(this.fragment.j(), ((ClassReference) Reflection.getOrCreateKotlinClass(AppFilterFragment.class)).getSimpleName());
        // Function1 must return a value, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
