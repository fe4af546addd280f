package app.search.filter

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belberex.notificationcenter.R
import ui.ApplyButtonPostRunnable

class ApplyButtonShowListener(
    val dialog: BottomSheetDialog,
    val sheet: FilterBottomSheetFragment
): DialogInterface.OnShowListener {
    /**
     * Runs once the dialog is shown, so its views exist for the lookups below; an argument that is
     * not a BottomSheetDialog makes the cast throw.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        // Attach custom button behavior after the BottomSheetDialog has been shown
        // Find the root view of the dialog
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val root = bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
        val container = bottomSheetDialog.findViewById<FrameLayout>(R.id.container)

        // Inflate the apply button
        val inflater = dialog.layoutInflater
        // Inflated without a parent, so the layout's root params are dropped; the params below
        // replace them.
        val buttonContainer = inflater.inflate(R.layout.item_apply_bottom_sheet_button, null)

        // Set layout params for the button inside the container frameLayout
        val containerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pins the button to the bottom edge of the container.
        containerLayoutParams.gravity = Gravity.BOTTOM
        buttonContainer.layoutParams = containerLayoutParams

        // If the container is not found, the button is never added.
        container?.addView(buttonContainer)

        // Continue once the button has been laid out
        buttonContainer.post(ApplyButtonPostRunnable(root, sheet, buttonContainer, container))
    }
}
