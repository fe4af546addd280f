/*
 * Supplies a paged notification list and a matching count for either all notifications or the
 * archived list, chosen once from a saved-state flag. The Pager builds a NotificationPagingSource
 * from the current filters and listType. Its flow of stored rows is wrapped so that each page is
 * mapped to view entities, then cached in viewModelScope. updateNotificationCount runs at
 * construction and on later calls. It builds a query from appliedFilters off the main thread and
 * publishes the result through notificationCountObservable.
 */
package com.belberex.notificationcenter.feature.allnotificiations

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.belberex.notificationcenter.R
import app.notification.InstalledAppViewEntity
import app.notification.DbNotification
import app.notification.NotificationDaoHolder
import app.notification.NotificationViewEntity
import app.search.filter.NotificationQuery
import app.search.filter.QueryFilter
import paging.NotificationPagingSource
import util.FlagsUtil
import util.PackageUtil
import util.SettingsIntentUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AllNotificationsViewModel(
    val packageUtil: PackageUtil,
    val notificationDaoResolver: NotificationDaoHolder,
    val prefs: SharedPreferences,
    val settingsIntentUtil: SettingsIntentUtil,
    val flagsUtil: FlagsUtil,
    savedStateHandle: SavedStateHandle,
    val newNotificationLiveData: MutableLiveData<Unit>,
) : ViewModel() {

    /**
     * Stays null until the first count query in updateNotificationCount finishes.
     */
    private val notificationCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val notificationCountObservable: LiveData<Int> = notificationCountLiveData

    /**
     * Starts as an empty list, so no filters apply at first. appliedFilters exposes this same
     * LiveData read-only.
     */
    @JvmField val appliedFiltersLiveData =
        MutableLiveData<ArrayList<QueryFilter>>(arrayListOf())
    val appliedFilters: LiveData<out List<QueryFilter>> = appliedFiltersLiveData

    val installedAppsLiveData: LiveData<List<InstalledAppViewEntity>> = MutableLiveData(arrayListOf())


    /**
     * Read once at construction. A missing key or false gives ALL_NOTIFICATIONS, and only true
     * gives ARCHIVED_NOTIFICATIONS.
     */
    val listType: NotificationListType = if (savedStateHandle.get<Boolean>("isArchivedNotifications") == true) {
        NotificationListType.ARCHIVED_NOTIFICATIONS
    } else {
        NotificationListType.ALL_NOTIFICATIONS
    }
    /**
     * Must stay below appliedFilters and listType, which
     * updateNotificationCount reads; Kotlin runs initializers in declaration order, so an earlier
     * init would see them uninitialized.
     */
    init {
        updateNotificationCount()
    }

    fun updateNotificationCount() {
        // The launch is tied to viewModelScope, so clearing the ViewModel cancels it. After await,
        // the code is back on the scope's main dispatcher, where setting value is allowed.
        viewModelScope.launch {
            val count = async(Dispatchers.IO) {
                // Each filter changes the builder through applyTo. With null or empty filters, the
                // query carries no filter.
                val query = NotificationQuery.Builder()
                    .apply { appliedFilters.value?.forEach { it.applyTo(this) } }
                    .build()


                // The archived list ignores all filters and reports the archived count instead.
                if (listType == NotificationListType.ARCHIVED_NOTIFICATIONS) {
                    return@async notificationDaoResolver.notificationDao.getFavoriteCount()
                }

                // The list's size goes with the list itself. For example, two selected apps pass
                // size 2 and no selected apps pass 0.
                notificationDaoResolver.notificationDao.countMatching(
                    query.textQuery, query.dateQuery, query.appPackageNames,
                    query.appPackageNames.size
                )
            }.await()

            // When calls overlap, each one posts its own result, so the call that finishes last
            // wins, not the one started last.
            notificationCountLiveData.value = count
        }
    }

    /**
     * Pages hold 20 items, and PagingConfig defaults size the first load at three pages, which is
     * 60 rows.
     */
    private val pagerConfig = PagingConfig(pageSize = 20)
    /**
     * cachedIn is applied after mapping, so every collector shares the already mapped pages. A new
     * collector after a configuration change also gets the cached pages without a reload.
     */
    private val pager = NotificationsFlowWrapper(
        Pager(pagerConfig) {
            // Called each time a new source is created, so a source keeps the filter list it was
            // built with; changing appliedFiltersLiveData has no effect until the current source is
            // invalidated.
            NotificationPagingSource(
                notificationDaoResolver,
                appliedFiltersLiveData.value ?: arrayListOf(),
                listType
            )
        }.flow,
        this
    )
        .cachedIn(viewModelScope)


    val notificationsFlow: Flow<PagingData<NotificationViewEntity>> = pager

    // Maps every emitted page of stored notifications to view entities.
    private class NotificationsFlowWrapper(
        private val source: Flow<PagingData<DbNotification>>,
        private val model: AllNotificationsViewModel,
    ) : Flow<PagingData<NotificationViewEntity>> {
        override suspend fun collect(collector: FlowCollector<PagingData<NotificationViewEntity>>) {
            source.collect(MappingCollector(collector, model))
        }

    }

    private class MappingCollector(
        private val collector: FlowCollector<PagingData<NotificationViewEntity>>,
        private val model: AllNotificationsViewModel,
    ) : FlowCollector<PagingData<DbNotification>> {
        override suspend fun emit(value: PagingData<DbNotification>) {
            // A new mapper is made for each PagingData. PagingData.map runs it lazily as each page
            // loads.
            val mapper = NotificationItemMapper(model)
            collector.emit(value.map { mapper.map(it) })
        }
    }

    private class NotificationItemMapper(
        private val model: AllNotificationsViewModel
    ) {

        /**
         * App name and icon are looked up for every row. A new SimpleDateFormat using the
         * date_format resource and the default locale formats postTime, read as epoch
         * milliseconds. Each entry gets its own formatter. The literal false fills a flag that
         * this mapper never sets.
         */
        fun map(entry: DbNotification): NotificationViewEntity {
            return NotificationViewEntity(
                entry.notificationId,
                entry.packageName,
                model.packageUtil.getAppName(entry.packageName),
                entry.content,
                entry.title,
                entry.subTitle,
                entry.text,
                entry.bigText,
                SimpleDateFormat(
                    model.packageUtil.context.getString(R.string.date_format),
                    Locale.getDefault()
                ).format(
                    Date(
                        entry.postTime
                    )
                ),
                entry.postTime,
                model.packageUtil.getAppIcon(entry.packageName),
                false,
                entry.isFavorite,
            )
        }
    }
}
