package appfilter;

import android.widget.CompoundButton;

import blacklist.BlacklistAdapter;

import h2.b_2;

import app.notification.InstalledAppViewEntity;

/**
 * One listener class serves both adapters. kind chooses the casts in onCheckedChanged, so each
 * constructor must store its matching adapter and holder pair.
 */
public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0: app filter list, 1: blacklist
    public final int kind;
    public final Object adapter;
    public final Object holder;

    public AppCheckListener(AppFilterAdapter adapter, AppFilterAdapter.AppViewHolder holder) {
        this.kind = 0;
        this.adapter = adapter;
        this.holder = holder;
    }

    public AppCheckListener(BlacklistAdapter adapter, BlacklistAdapter.AppViewHolder holder) {
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                AppFilterAdapter appFilterAdapter = (AppFilterAdapter) this.adapter;
                AppFilterAdapter.AppViewHolder appViewHolder = (AppFilterAdapter.AppViewHolder) this.holder;
                b_2.d(appFilterAdapter, "this$0");
                b_2.d(appViewHolder, "this$1");
                // The entity is looked up when the box toggles, not captured in the constructor,
                // because one holder is reused for many rows.
                InstalledAppViewEntity installedAppViewEntity = appFilterAdapter.apps.get(appViewHolder.e());
                // Writing the state back lets onBindViewHolder restore the box from isChecked when
                // the row is shown again.
                installedAppViewEntity.isChecked = isChecked;
                appFilterAdapter.onSelectionChanged.m(installedAppViewEntity.packageName);
                return;
            default:
                BlacklistAdapter blacklistAdapter = (BlacklistAdapter) this.adapter;
                BlacklistAdapter.AppViewHolder appViewHolder2 = (BlacklistAdapter.AppViewHolder) this.holder;
                int i = BlacklistAdapter.AppViewHolder.VIEW_TYPE;
                b_2.d(blacklistAdapter, "this$0");
                b_2.d(appViewHolder2, "this$1");
                InstalledAppViewEntity installedAppViewEntity2 = blacklistAdapter.apps.get(appViewHolder2.e());
                installedAppViewEntity2.isChecked = isChecked;
                // Unlike the filter callback, the blacklist callback also gets the new checked
                // state.
                blacklistAdapter.onCheckChange.l(installedAppViewEntity2.packageName, isChecked);
                return;
        }
    }
}
