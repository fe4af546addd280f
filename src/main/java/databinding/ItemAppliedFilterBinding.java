/*
 * Builds one applied-filter chip. The constructor is private, so every binding comes from inflate,
 * whose cast requires the layout's top view to be a MaterialButton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belberex.notificationcenter.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.item_applied_filter, one applied-filter chip: the root is the button
 * appliedFilter itself.
 */
public final class ItemAppliedFilterBinding {
    public final MaterialButton root;
    public final MaterialButton appliedFilter;

    private ItemAppliedFilterBinding(MaterialButton button) {
        this.root = button;
        this.appliedFilter = button;
    }

    /** Inflates the chip, adding it to parent only when attachToParent is set. */
    public static ItemAppliedFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching and then adds the view by hand. The returned
        // view is then always the chip and never the parent. A null parent throws when
        // attachToParent is set.
        View view = inflater.inflate(R.layout.item_applied_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemAppliedFilterBinding((MaterialButton) view);
    }
}
