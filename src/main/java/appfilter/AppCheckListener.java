/*
 * Relays checkbox toggles from two list adapters back to their owners. One listener type serves
 * both the app filter list and the blacklist, and kind decides which adapter and holder casts
 * apply. On a change it reads the row's entity by the holder's current adapter position, stores
 * the new checked state on it, then calls the owning adapter's callback. The app filter callback
 * gets only the package name, while the blacklist callback also gets the new state.
 */
package appfilter;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import app.notification.InstalledAppViewEntity;

public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0: app filter list, 1: blacklist
    public final int kind;
    /**
     * Held as Object so one field can carry either adapter type; onCheckedChanged casts it back
     * according to kind, so kind and the stored types must match.
     */
    public final Object adapter;
    public final Object holder;

    public AppCheckListener(AppFilterAdapter adapter, AppFilterAdapter.AppViewHolder holder) {
        this.kind = 0;
        this.adapter = adapter;
        this.holder = holder;
    }

    public AppCheckListener(app.blacklist.BlackListAdapter adapter, app.blacklist.BlackListAdapter.AppViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Any kind other than 0 falls to the blacklist branch.
        switch (this.kind) {
            case 0:
                AppFilterAdapter appFilterAdapter = (AppFilterAdapter) this.adapter;
                AppFilterAdapter.AppViewHolder appViewHolder = (AppFilterAdapter.AppViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(appFilterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(appViewHolder, "this$1");
                // The entity is looked up when the toggle happens, by the holder's current
                // position, so a recycled holder reaches whichever app it is bound to now.
                InstalledAppViewEntity installedAppViewEntity = appFilterAdapter.apps.get(appViewHolder.getAdapterPosition());
                // Binding sets the box from the entity and fires this too; only a real toggle
                // differs from the stored state.
                if (installedAppViewEntity.isChecked == isChecked) {
                    return;
                }
                // The entity is updated before the callback runs, so code reading apps from the
                // callback already sees the new state.
                installedAppViewEntity.isChecked = isChecked;
                appFilterAdapter.onSelectionChanged.invoke(installedAppViewEntity.packageName);
                return;
            default:
                app.blacklist.BlackListAdapter blacklistAdapter = (app.blacklist.BlackListAdapter) this.adapter;
                app.blacklist.BlackListAdapter.AppViewHolder blacklistHolder = (app.blacklist.BlackListAdapter.AppViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(blacklistAdapter, "this$0");
                Intrinsics.checkNotNullParameter(blacklistHolder, "this$1");
                InstalledAppViewEntity blacklistApp = blacklistAdapter.apps.get(blacklistHolder.getAdapterPosition());
                if (blacklistApp.isChecked == isChecked) {
                    return;
                }
                blacklistApp.isChecked = isChecked;
                // Unlike the filter branch, the callback here is also given the new checked state.
                blacklistAdapter.onCheckChange.invoke(blacklistApp.packageName, isChecked);
                return;
        }
    }
}
