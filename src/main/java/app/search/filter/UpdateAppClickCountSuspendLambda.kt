/*
 * Adds one to the stored click count of a single package through the installed-app DAO.
 */
package app.search.filter

class UpdateAppClickCountSuspendLambda(
    val viewModel: SearchFilterViewModel,
    val packageName: String
) {

    suspend operator fun invoke() {
        viewModel.database.installedAppDao().incrementClickCount(packageName)
    }
}
