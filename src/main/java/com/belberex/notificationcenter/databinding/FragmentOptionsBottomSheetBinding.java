/*
 * Holds the two views of the options bottom sheet. The constructor stores views found by its
 * caller, and the class offers no inflate or bind of its own.
 */
package com.belberex.notificationcenter.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_options_bottom_sheet: the root and the option list.
 */
public final class FragmentOptionsBottomSheetBinding {
    public final ConstraintLayout root;
    public final RecyclerView optionList;

    public FragmentOptionsBottomSheetBinding(ConstraintLayout root, RecyclerView optionList) {
        this.root = root;
        this.optionList = optionList;
    }
}
