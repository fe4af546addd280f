package com.belberex.notificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belberex.notificationcenter.R;

/**
 * Views of item_option: an icon c and a label d, used by the option and settings rows. The member
 * names are the ones OptionsAdapter uses.
 */
public final class ItemOptionBinding {
    private final View root;
    public final ImageButton c;
    public final TextView d;

    public ItemOptionBinding(View root) {
        this.root = root;
        this.c = root.findViewById(R.id.option_icon);
        this.d = root.findViewById(R.id.option_title);
    }

    /** The row's root view. */
    public View o() {
        return root;
    }

    public static ItemOptionBinding s(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemOptionBinding(inflater.inflate(R.layout.item_option, parent, attachToParent));
    }
}
