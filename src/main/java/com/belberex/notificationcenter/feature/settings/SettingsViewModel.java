package com.belberex.notificationcenter.feature.settings;

import androidx.lifecycle.y_2;

import com.belberex.notificationcenter.db.AppDatabase;

import h2.Intrinsics;

/**
 * The database is set once in the constructor and never reassigned.
 */
public final class SettingsViewModel extends y_2 {
    public final AppDatabase database;

    public SettingsViewModel(AppDatabase database) {
        Intrinsics.d(database, "database");
        this.database = database;
    }
}
