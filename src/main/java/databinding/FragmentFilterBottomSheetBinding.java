/*
 * Holds the views of the filter bottom sheet's layout as final fields, one per view, so code
 * filling the sheet reaches each view without a lookup. The sheet has three sections side by side:
 * an app list, a date list and a text query box with its clear button. Each section has its own
 * TextView.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds fragment_filter_bottom_sheet.
 */
public final class FragmentFilterBottomSheetBinding {
    public final CoordinatorLayout root;
    public final RecyclerView appFilterList;
    public final TextView appFilterText;
    public final RecyclerView dateFilterList;
    public final TextView dateFilterText;
    public final AppCompatEditText queryFilterEditText;
    public final ImageButton queryFilterEditTextClear;
    public final TextView queryFilterText;

    /**
     * Does no lookup or null check itself. The caller must pass views already found, and each
     * field keeps exactly the view it was given.
     */
    public FragmentFilterBottomSheetBinding(CoordinatorLayout root, RecyclerView appFilterList, TextView appFilterText, RecyclerView dateFilterList, TextView dateFilterText, AppCompatEditText queryFilterEditText, ImageButton queryFilterEditTextClear, TextView queryFilterText) {
        this.root = root;
        this.appFilterList = appFilterList;
        this.appFilterText = appFilterText;
        this.dateFilterList = dateFilterList;
        this.dateFilterText = dateFilterText;
        this.queryFilterEditText = queryFilterEditText;
        this.queryFilterEditTextClear = queryFilterEditTextClear;
        this.queryFilterText = queryFilterText;
    }
}
