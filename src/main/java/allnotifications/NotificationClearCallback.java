package allnotifications;

import androidx.lifecycle.r_2;

import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel;

public final class NotificationClearCallback implements RefreshListener {
    public final AllNotificationsFragment owner;

    public NotificationClearCallback(AllNotificationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        AllNotificationsViewModel viewModel = this.owner.getViewModel();
        r_2 liveData = viewModel.notificationsLiveData;
        // Passes notificationsLiveData's current value from d() back into j(). Then it updates the
        // count on the same view model.
        liveData.j(liveData.d());
        viewModel.updateNotificationCount();
    }
}
