/*
 * Opens the filter bottom sheet when the filter control is clicked. invoke reads the applied
 * filters from the fragment's view model and passes a copy in the sheet's argument Bundle under
 * key.applied.filters. It then shows the sheet in the fragment's child fragment manager, tagged
 * with the sheet class's simple name.
 */
package allnotifications;

import android.os.Bundle;
import android.view.View;

import app.search.filter.FilterBottomSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class FilterClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AllNotificationsFragment fragment;

    public FilterClickLambda(AllNotificationsFragment allNotificationsFragment) {
        super(1);
        this.fragment = allNotificationsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Read at click time, so the sheet starts from the filters active at that moment.
        List appliedFilters = this.fragment.getViewModel().getAppliedFilters().getValue();
        FilterBottomSheetFragment filterFragment = new FilterBottomSheetFragment();
        Bundle bundle = new Bundle();
        // Copied because putParcelableArrayList takes an ArrayList. A null filter list would
        // throw NullPointerException.
        bundle.putParcelableArrayList("key.applied.filters", new ArrayList<>(appliedFilters));
        filterFragment.setArguments(bundle);
        // The child fragment manager ties the sheet to this fragment's lifecycle.
        filterFragment.show(this.fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(FilterBottomSheetFragment.class).getSimpleName());
        return Unit.INSTANCE;
    }
}
