/*
 * Reads every stored installed app ordered by clicks on the IO dispatcher, adds each app's icon
 * and name, then publishes the list through mutableApps.
 */
package app.blacklist

import app.notification.InstalledAppViewEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun BlackListViewModel.loadInstalledApps(
    coroutineScope: CoroutineScope
) {
    val installedAppsAsync = coroutineScope.async(Dispatchers.IO) {
        database.installedAppDao()
            .getAllOrderedByClicks()
            .map {
                // The last argument negates the blacklist flag, so an app that is not blacklisted
                // shows as checked.
                InstalledAppViewEntity(
                    it.packageName,
                    packageUtil.getAppIcon(it.packageName),
                    packageUtil.getAppName(it.packageName),
                    it.notificationCount,
                    it.clickCount,
                    !it.isBlackListed
                )
            }
    }
    mutableApps.value = installedAppsAsync.await()
}
