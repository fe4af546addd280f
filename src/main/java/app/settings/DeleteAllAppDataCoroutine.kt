package app.settings

import com.belberex.notificationcenter.feature.settings.SettingsViewModel

/**
 * Notifications outside the archive are cleared before installed apps. If the second delete throws,
 * the first is not undone.
 */
suspend fun SettingsViewModel.deleteAllAppData() {
    database.notificationDao().deleteNonFavorites()
    database.installedAppDao().deleteAll()
}
