/*
 * Connects a LiveData of installed apps to BlackListAdapter: each emission replaces the adapter's
 * whole list.
 */
package observers;

import androidx.lifecycle.Observer;

import java.util.List;

import app.blacklist.BlackListAdapter;
import app.notification.InstalledAppViewEntity;

/**
 * Hands each new installed-app list to the black list adapter and redraws it.
 */
public final class BlackListObserver implements Observer<List<InstalledAppViewEntity>> {
    public final BlackListAdapter adapter;

    public BlackListObserver(BlackListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(List<InstalledAppViewEntity> apps) {
        this.adapter.apps = apps;
        // A full redraw is needed because the new list is swapped in without diffing against the
        // old one.
        this.adapter.notifyDataSetChanged();
    }
}
