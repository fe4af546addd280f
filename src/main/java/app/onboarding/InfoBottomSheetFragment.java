/*
 * Information bottom sheet. It inflates its layout, checks that five required views exist, fills
 * the title, message and button text, and wires the button to OnboardingClickListener, which opens
 * the settings intent and dismisses the sheet. Dismissing records the event on the injected
 * FlagsUtil.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.belberex.notificationcenter.R;
import kotlin.jvm.internal.Intrinsics;
import util.FlagsUtil;
import util.SettingsIntentUtil;
import androidx.viewbinding.ViewBindings;

public final class InfoBottomSheetFragment extends BaseHiltBottomSheetFragment {
    public static final int POSITION = 0;

    /**
     * Filled by inject during onAttach; onDismiss throws if it is still null.
     */
    public FlagsUtil flagsUtil;

    /**
     * Filled by inject; the button's click listener reads it to get the intent to launch.
     */
    public SettingsIntentUtil settingsIntentUtil;

    public InfoBottomSheetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, because the fragment adds the returned view
        // itself.
        View view = layoutInflater.inflate(R.layout.fragment_info_sheet, viewGroup, false);
        // id always holds the last id looked up, so the exception names the first missing view.
        int id = R.id.bottom_button;
        MaterialButton bottomButton;
        bottomButton = ViewBindings.findChildViewById(view, id);
        if (bottomButton != null) {
            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(view, id);
            if (infoText != null) {
                id = R.id.info_title;
                TextView infoTitle = ViewBindings.findChildViewById(view, id);
                if (infoTitle != null) {

                    id = R.id.scroll_view;
                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
                    if (nestedScrollView != null) {
                        id = R.id.second_bottom_button;
                        MaterialButton secondBottomButton = ViewBindings.findChildViewById(view, id);
                        // Texts are set and the view is returned only when every lookup succeeds;
                        // any null falls through to the throw below.
                        if (secondBottomButton != null) {
                            infoTitle.setText(getString(R.string.information));
                            infoText.setText(getString(R.string.information_message));
                            bottomButton.setText(getString(R.string.settings_onboarding_button));
                            // For this fragment the listener opens the settings intent and then
                            // dismisses the sheet.
                            bottomButton.setOnClickListener(new OnboardingClickListener(this));
                            return view;
                        }
                    }
                }
            }
        }
        // For example, if info_title is missing, id is R.id.info_title here and its resource name
        // goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Marks the sheet as dismissed before the base class closes the dialog.
        if (flagsUtil != null) {
            flagsUtil.infoSheetDismissed = true;
            super.onDismiss(dialog);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("flagsUtil");
            throw null;
        }
    }
}
