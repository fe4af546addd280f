package allnotifications;

import androidx.lifecycle.MutableLiveData;

import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel;

public final class NotificationClearCallback implements Callback {
    public final AllNotificationsFragment owner;

    public NotificationClearCallback(AllNotificationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        AllNotificationsViewModel viewModel = this.owner.getViewModel();
        MutableLiveData liveData = viewModel.notificationsLiveData;
        // Passes notificationsLiveData's current value from d() back into j(). Then it updates the
        // count on the same view model.
        liveData.setValue(liveData.getValue());
        viewModel.updateNotificationCount();
    }
}
