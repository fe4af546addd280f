/*
 * Loads every installed-app row from the database in click-count order and turns each row into a
 * view entity, looking up its name and icon by package name.
 */
package app.search.filter

import app.notification.InstalledAppViewEntity

class InstalledAppsAsyncLambda(
    val viewModel: SearchFilterViewModel
) {

    suspend operator fun invoke(): List<InstalledAppViewEntity> {
        // The map keeps the order returned by getAllOrderedByClicks, so the most-clicked apps stay
        // first in the list.
        return viewModel.database.installedAppDao().getAllOrderedByClicks().map {
            val appName = viewModel.packageUtil.getAppName(it.packageName)
            val appIcon = viewModel.packageUtil.getAppIcon(it.packageName)
            // isChecked always starts false; InstalledAppsSuspendLambda then ticks the apps in selectedAppFilters.
            InstalledAppViewEntity(
                it.packageName,
                appIcon,
                appName,
                it.notificationCount,
                it.clickCount,
                false
            )
        }
    }
}
