package allnotifications

import androidx.lifecycle.viewModelScope
import app.search.filter.NotificationQuery
import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the delete in the caller's coroutine context, then switches to the main thread for the
 * LiveData updates, because setValue must be called there.
 */
internal suspend fun AllNotificationsViewModel.deleteNotifications() {
  val builder = NotificationQuery.Builder()
  // Each applied filter adds its condition to the builder, and a null filter list builds a query
  // with no conditions.
  appliedFilters.value?.forEach { it.applyTo(builder) }
  val query = builder.build()
  notificationDaoResolver.notificationDao.deleteMatching(
      query.textQuery,
      query.dateQuery,
      query.appPackageNames,
      query.appPackageNames.size
  )
  viewModelScope.launch(Dispatchers.Main) {
    // Re-emit the current list, then replace it with an empty one
    appliedFiltersLiveData.setValue(appliedFiltersLiveData.getValue())
    appliedFiltersLiveData.setValue(ArrayList())
    // The count is refreshed only after the delete has finished and the filters are cleared.
    updateNotificationCount()
  }
}
