package allnotifications;

import android.content.DialogInterface;
import android.widget.Toast;

import ads.AdUtil;

import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel;
import com.belberex.notificationcenter.feature.settings.SettingsViewModel;

import coroutines.Builders;
import dispatch.Dispatchers;
import intrinsics.Intrinsics;
import app.settings.DeleteAllAppDataCoroutine;
import app.settings.SettingsFragment;
import viewmodel.ViewModelScopes;

import java.util.Objects;

/**
 * Positive-button handler for two delete dialogs. Kind 0 is the all-notifications screen; any
 * other kind is the settings screen.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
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
                // launch returns at once, so the toast below appears before the deletion has
                // finished.
                Builders.launch(ViewModelScopes.getViewModelScope(viewModel), Dispatchers.background, 0, new DeleteNotificationsCoroutine(viewModel, null), 2, (Object) null);
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(allNotificationsFragment.k(), allNotificationsFragment.D(R.string.notifications_deleted), 1).show();
                AdUtil adUtil = allNotificationsFragment.adUtil;
                // adUtil must be assigned, or this throws after the deletion has already started
                // and the toast has shown.
                if (adUtil != null) {
                    adUtil.showAd(allNotificationsFragment.b0());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adUtil");
                    throw null;
                }
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                int i2 = SettingsFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SettingsViewModel value = (SettingsViewModel) settingsFragment.viewModel.getValue();
                Objects.requireNonNull(value);
                // The settings path deletes all app data but reuses the notifications_deleted
                // message.
                Builders.launch(ViewModelScopes.getViewModelScope(value), Dispatchers.background, 0, new DeleteAllAppDataCoroutine(value, null), 2, (Object) null);
                Toast.makeText(settingsFragment.k(), settingsFragment.D(R.string.notifications_deleted), 1).show();
                AdUtil adUtil2 = settingsFragment.adUtil;
                if (adUtil2 != null) {
                    adUtil2.showAd(settingsFragment.b0());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adUtil");
                    throw null;
                }
        }
    }

    /**
     * Sets kind 1. onClick treats every kind other than 0 as the settings case.
     */
    public DialogConfirmListener(SettingsFragment settingsFragment) {
        this.kind = 1;
        this.owner = settingsFragment;
    }

    public DialogConfirmListener(AllNotificationsFragment allNotificationsFragment) {
        this.kind = 0;
        this.owner = allNotificationsFragment;
    }
}
