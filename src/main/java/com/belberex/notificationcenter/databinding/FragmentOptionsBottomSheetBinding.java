package com.belberex.notificationcenter.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_options_bottom_sheet: the root o and the option list p, named as
 * OptionsBottomSheet uses them.
 */
public final class FragmentOptionsBottomSheetBinding {
    public final ConstraintLayout o;
    public final RecyclerView p;

    public FragmentOptionsBottomSheetBinding(ConstraintLayout root, RecyclerView optionList) {
        this.o = root;
        this.p = optionList;
    }
}
