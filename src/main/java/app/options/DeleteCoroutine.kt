/*
 * Deletes a notification by its id through the view model's DAO, then signals the optional
 * callback on the main thread.
 */
package app.options

import allnotifications.Callback
import androidx.lifecycle.viewModelScope
import app.notification.NotificationViewEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun delete(
    viewModel: OptionsViewModel,
    notification: NotificationViewEntity,
    callback: Callback?
) {
    viewModel.notificationDaoResolver.notificationDao.deleteById(notification.id);
    // Launched only after deleteById returns; a null callback is skipped.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        callback?.onComplete();
    }
}
