/*
 * Handles the OK button of the two delete-confirmation dialogs. The constructor chosen fixes kind
 * and owner together: 0 with the all-notifications fragment clears notifications, and 1 with the
 * settings fragment clears all app data. In both cases onClick starts the deletion as a coroutine
 * on the IO dispatcher in the view model's scope, shows a long toast, then shows an ad through the
 * fragment's adUtil.
 */
package allnotifications;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel;
import com.belberex.notificationcenter.feature.settings.SettingsViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.settings.DeleteAllAppDataCoroutineKt;
import app.settings.SettingsFragment;
import util.AdUtil;

import java.util.Objects;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and so how owner is cast; the two constructors keep it matched
     * to the owner's type.
     */
    public final int kind;
    public final Object owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                AllNotificationsFragment allNotificationsFragment = (AllNotificationsFragment) this.owner;
                Intrinsics.checkNotNullParameter(allNotificationsFragment, "this$0");
                AllNotificationsViewModel viewModel = allNotificationsFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // launch returns at once, so the toast and ad below run while the deletion may
                // still be in progress on the IO thread.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DeleteNotificationsCoroutineKt.deleteNotifications(viewModel, continuation));
                Toast.makeText(allNotificationsFragment.getContext(), allNotificationsFragment.getString(R.string.notifications_deleted), Toast.LENGTH_LONG).show();
                AdUtil adUtil = allNotificationsFragment.adUtil;
                // adUtil must have been set on the fragment before the dialog is confirmed.
                // Otherwise an UninitializedPropertyAccessException is thrown after the deletion
                // has already been started.
                if (adUtil != null) {
                    adUtil.showAd(allNotificationsFragment.requireActivity());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adUtil");
                    throw null;
                }
            // Reached for kind 1, the settings fragment; the steps mirror case 0 but delete all
            // app data instead of only notifications.
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SettingsViewModel settingsViewModel = settingsFragment.viewModel.getValue();
                Objects.requireNonNull(settingsViewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> DeleteAllAppDataCoroutineKt.deleteAllAppData(settingsViewModel, continuation));
                Toast.makeText(settingsFragment.getContext(), settingsFragment.getString(R.string.notifications_deleted), Toast.LENGTH_LONG).show();
                AdUtil settingsAdUtil = settingsFragment.adUtil;
                if (settingsAdUtil != null) {
                    settingsAdUtil.showAd(settingsFragment.requireActivity());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adUtil");
                    throw null;
                }
        }
    }

    public DialogConfirmListener(SettingsFragment settingsFragment) {
        this.kind = 1;
        this.owner = settingsFragment;
    }

    public DialogConfirmListener(AllNotificationsFragment allNotificationsFragment) {
        this.kind = 0;
        this.owner = allNotificationsFragment;
    }
}
