package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belberex.notificationcenter.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.item_applied_filter, one applied-filter chip: the root o is the button p
 * itself. The member names are the ones OptionAdapter uses.
 */
public final class ItemAppliedFilterBinding {
    public final MaterialButton o;
    public final MaterialButton p;

    private ItemAppliedFilterBinding(MaterialButton button) {
        this.o = button;
        this.p = button;
    }

    /** Inflates the chip, adding it to parent only when attachToParent is set. */
    public static ItemAppliedFilterBinding i(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_applied_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemAppliedFilterBinding((MaterialButton) view);
    }
}
