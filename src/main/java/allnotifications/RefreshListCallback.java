/*
 * Refreshes the notifications screen once an option action finishes. It reaches the fragment's
 * view model, sets the applied filters again so their observers reload, and then recomputes the
 * count.
 */
package allnotifications;

import androidx.lifecycle.MutableLiveData;

import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel;

public final class RefreshListCallback implements Callback {
    public final AllNotificationsFragment owner;

    public RefreshListCallback(AllNotificationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        AllNotificationsViewModel viewModel = this.owner.getViewModel();
        // The setValue below must run on the main thread. That holds for the archive and unarchive
        // coroutines, because they call onComplete inside Dispatchers.Main.
        MutableLiveData liveData = viewModel.appliedFiltersLiveData;
        // Sets the filter list's current value again so its observers refresh the list, then
        // updates the count.
        liveData.setValue(liveData.getValue());
        viewModel.updateNotificationCount();
    }
}
