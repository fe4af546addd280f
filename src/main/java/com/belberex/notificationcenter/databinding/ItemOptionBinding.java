/*
 * Binds one icon-and-label row. inflate creates item_option, and the constructor looks up the icon
 * and title by id under the root.
 */
package com.belberex.notificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belberex.notificationcenter.R;

/**
 * Views of item_option: an icon and a label, used by the option and settings rows.
 */
public final class ItemOptionBinding {
    private final View root;
    public final ImageButton optionIcon;
    public final TextView optionTitle;

    public ItemOptionBinding(View root) {
        this.root = root;
        // The generic findViewById casts to ImageButton at this call, so a view of another type
        // under that id throws ClassCastException.
        this.optionIcon = root.findViewById(R.id.option_icon);
        this.optionTitle = root.findViewById(R.id.option_title);
    }

    /** The row's root view. */
    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent false the row comes back unattached, as RecyclerView expects. parent
     * still supplies the layout params.
     */
    public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemOptionBinding(inflater.inflate(R.layout.item_option, parent, attachToParent));
    }
}
