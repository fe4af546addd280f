/*
 * Holds the blacklist screen's installed-app list as LiveData, together with the package helper
 * and database used to fill it. The list starts as an empty ArrayList, so observers get an empty
 * list, not null, before loading.
 */
package app.blacklist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belberex.notificationcenter.db.AppDatabase;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import app.notification.InstalledAppViewEntity;
import util.PackageUtil;

public final class BlackListViewModel extends ViewModel {
    public final PackageUtil packageUtil;
    public final AppDatabase database;
    public final MutableLiveData<List<InstalledAppViewEntity>> mutableApps;
    public final LiveData<List<InstalledAppViewEntity>> apps;

    public BlackListViewModel(PackageUtil packageUtil, AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(packageUtil, "packageUtil");
        Intrinsics.checkNotNullParameter(appDatabase, "database");
        this.packageUtil = packageUtil;
        this.database = appDatabase;
        MutableLiveData<List<InstalledAppViewEntity>> mutableLiveData = new MutableLiveData<>(new ArrayList<>());
        this.mutableApps = mutableLiveData;
        // apps is the same object typed as read-only LiveData, so values set on mutableApps reach
        // observers of apps.
        this.apps = mutableLiveData;
    }
}
