/*
 * Reads the button container's height, which is 0 until that view has been laid out, so it must
 * run after the layout pass.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.search.filter.FilterBottomSheetFragment;
import app.search.filter.FilterClickListener;
import com.belberex.notificationcenter.R;

/**
 * Runs once the apply button is laid out at the bottom of the dialog's container: the button
 * applies the filters, and the sheet's coordinator ends where the button starts, so the button
 * covers none of the sheet.
 */
public final class ApplyButtonPostRunnable implements Runnable {
    public final CoordinatorLayout root;
    public final FilterBottomSheetFragment sheet;
    public final View buttonContainer;
    public final FrameLayout container;

    public ApplyButtonPostRunnable(CoordinatorLayout root, FilterBottomSheetFragment sheet, View buttonContainer, FrameLayout container) {
        this.root = root;
        this.sheet = sheet;
        this.buttonContainer = buttonContainer;
        this.container = container;
    }

    @Override
    public void run() {
        buttonContainer.findViewById(R.id.apply_button).setOnClickListener(new FilterClickListener(sheet, 1));
        // The cast requires the coordinator's parent to give it MarginLayoutParams; plain
        // LayoutParams would throw ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // For example, a 64-pixel button container gives a 64-pixel bottom margin, so the
        // coordinator ends 64 pixels above the container's bottom edge.
        params.bottomMargin = buttonContainer.getHeight();
        // Changing the margin in place does not trigger a layout by itself, so the container is
        // asked to lay out again.
        container.requestLayout();
    }
}
