/*
 * Holds the views of the black-list screen: a list, an apply button and two title texts under a
 * ConstraintLayout root.
 */
package com.belberex.notificationcenter.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_black_list.
 */
public final class FragmentBlackListBinding {
    /**
     * The constructor only stores views that are passed in already found. This class has no
     * inflate or bind method and does not implement ViewBinding.
     */
    public final ConstraintLayout root;
    public final MaterialButton applyButton;
    public final RecyclerView blackList;
    public final TextView pageSubtitle;
    public final TextView pageTitle;

    public FragmentBlackListBinding(ConstraintLayout root, MaterialButton applyButton, RecyclerView blackList, TextView pageSubtitle, TextView pageTitle) {
        this.root = root;
        this.applyButton = applyButton;
        this.blackList = blackList;
        this.pageSubtitle = pageSubtitle;
        this.pageTitle = pageTitle;
    }
}
