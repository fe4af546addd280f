/*
 * Builds one NotificationQuery from the applied filters and uses it for either the DAO's archived
 * query or its regular paging query. Every call builds a fresh source, so a date filter's start is
 * fixed at the moment this runs.
 */
package paging

import androidx.paging.PagingSource
import app.notification.DbNotification
import app.notification.NotificationDaoHolder
import app.search.filter.NotificationQuery
import app.search.filter.QueryFilter
import com.belberex.notificationcenter.feature.allnotificiations.NotificationListType

/**
 * The DAO's paging source for the given list type (archived or not), newest first, narrowed by the
 * filters the same way the count and the delete are.
 */
fun NotificationPagingSource(
    notificationDaoResolver: NotificationDaoHolder,
    filters: List<QueryFilter>,
    listType: NotificationListType
): PagingSource<Int, DbNotification> {
    val builder = NotificationQuery.Builder()
    // A text or date filter assigns its field outright, so with two filters of the same kind the
    // later one in the list wins.
    filters.forEach { it.applyTo(builder) }
    val query = builder.build()
    val dao = notificationDaoResolver.notificationDao
    return if (listType == NotificationListType.ARCHIVED_NOTIFICATIONS) {
        dao.getFavoriteNotifications(query.textQuery, query.dateQuery, query.appPackageNames, query.appPackageNames.size)
    } else {
        dao.getNotifications(query.textQuery, query.dateQuery, query.appPackageNames, query.appPackageNames.size)
    }
}
