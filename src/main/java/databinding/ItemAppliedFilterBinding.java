package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belberex.notificationcenter.R;
import com.google.android.material.button.MaterialButton;

/** View binding for R.layout.item_applied_filter, one applied-filter chip; the root is the button itself. */
public final class ItemAppliedFilterBinding implements ViewBinding {
    public final MaterialButton root;
    public final MaterialButton appliedFilter;

    private ItemAppliedFilterBinding(MaterialButton root, MaterialButton appliedFilter) {
        this.root = root;
        this.appliedFilter = appliedFilter;
    }

    @Override
    public MaterialButton getRoot() {
        return root;
    }

    public static ItemAppliedFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_applied_filter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemAppliedFilterBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MaterialButton button = (MaterialButton) view;
        return new ItemAppliedFilterBinding(button, button);
    }
}
