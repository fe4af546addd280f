/*
 * Archives a notification by setting its favorite flag to true through the DAO. Then, on the main
 * thread, it puts UNARCHIVE in place of the first option and tells the callback, so the list can
 * refresh.
 */
package app.options

import allnotifications.Callback
import androidx.lifecycle.viewModelScope
import app.notification.NotificationViewEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun archive(
    viewModel: OptionsViewModel,
    notification: NotificationViewEntity,
    callback: Callback?
) {
    viewModel.notificationDaoResolver.notificationDao.setFavorite(notification.id, true);
    // Runs after the DAO write; list update and callback go to the main thread. With no list, only
    // the callback runs.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        viewModel.mutableOptions.value?.apply {
            // Edits the held list in place, which does not notify LiveData observers by itself. An
            // empty list makes removeAt throw.
            removeAt(0);
            add(0, NotificationOption.UNARCHIVE);
        }
        callback?.onComplete();
    }
}
