package allnotifications

import androidx.lifecycle.viewModelScope
import app.search.filter.NotificationQuery
import com.belberex.notificationcenter.feature.allnotificiations.AllNotificationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun AllNotificationsViewModel.deleteNotifications() {
  val builder = NotificationQuery.Builder()
  // All current filters combine into one query; a null list adds none.
  notificationsObservable.d()?.forEach { it.applyTo(builder) }
  val query = builder.build()
  notificationDaoResolver.notificationDao.deleteMatching(
      textQuery = query.textQuery,
      sqlExpressions = query.queryExpressions,
      appPackages = query.appPackageNames,
      appPackageCount = query.appPackageNames.size
  )
  // UI state changes on the main thread only after the delete completes.
  viewModelScope.launch(Dispatchers.Main) {
    // Re-emit the current list, then replace it with an empty one
    notificationsLiveData.j(notificationsLiveData.d())
    notificationsLiveData.j(ArrayList())
    updateNotificationCount()
  }
}
