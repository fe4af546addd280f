/*
 * Fetches the installed-app list off the main thread, ticks the apps already chosen as filters,
 * and then publishes the list through mutableApps.
 */
package app.search.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InstalledAppsSuspendLambda(
    val viewModel: SearchFilterViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Run in background thread
        val installedApps = scope.async(Dispatchers.IO) {
            InstalledAppsAsyncLambda(viewModel)()
        }.await()
        // Mark the apps that are already selected in SearchFilterViewModel.selectedAppFilters

        for (app in viewModel.selectedAppFilters) {
            for (installedApp in installedApps) {
                if (installedApp.packageName == app.packageName) {
                    installedApp.isChecked = true
                }
            }
        }
        viewModel.mutableApps.value = installedApps
    }
}
