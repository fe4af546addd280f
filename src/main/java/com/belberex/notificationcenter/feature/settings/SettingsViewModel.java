/*
 * Holds the AppDatabase given to it for the settings feature; a null database is rejected when the
 * view model is constructed.
 */
package com.belberex.notificationcenter.feature.settings;

import androidx.lifecycle.ViewModel;

import com.belberex.notificationcenter.db.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    public final AppDatabase database;

    public SettingsViewModel(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
    }
}
