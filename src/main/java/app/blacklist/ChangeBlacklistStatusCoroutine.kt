package app.blacklist

/**
 * The argument is inverted before it is stored, so passing true clears the blacklist flag.
 */
suspend fun BlackListViewModel.changeBlacklistStatus(packageName: String, blacklisted: Boolean) {
    database.installedAppDao().setBlackListed(packageName, !blacklisted)
}
