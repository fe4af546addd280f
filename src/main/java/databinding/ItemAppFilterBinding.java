/*
 * Wraps one app row of the app filter list: an icon, a name and a checkbox under a
 * ConstraintLayout root, which getRoot hands out as the ViewBinding root. Both row layouts share
 * this one class, and the layout field records which one the row came from.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binds item_app_filter and item_app_filter_big, which hold the same views.
 */
public final class ItemAppFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView appImage;
    public final TextView appName;
    public final MaterialCheckBox checkbox;
    // 0: item_app_filter_big, 1: item_app_filter
    public final int layout;

    public ItemAppFilterBinding(ConstraintLayout rootView, ImageView appImage, TextView appName, MaterialCheckBox checkbox, int layout) {
        this.rootView = rootView;
        this.appImage = appImage;
        this.appName = appName;
        this.checkbox = checkbox;
        this.layout = layout;
    }

    /**
     * Always returns the root the constructor received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
