package app.blacklist

/**
 * A ticked app is stored as not blacklisted.
 */
suspend fun BlackListViewModel.changeBlacklistStatus(packageName: String, isChecked: Boolean) {
    database.installedAppDao().setBlackListed(packageName, !isChecked)
}
