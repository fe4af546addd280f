/*
 * Bumps the stored click count of one package when its app filter is used, running the database
 * write on an IO coroutine.
 */
package app.search.filter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppFilterSuspendLambda(
    val sheet: FilterBottomSheetFragment,
    val packageName: String
) {

    /**
     * Returns as soon as the job is launched, without waiting for the update to finish.
     */
    suspend operator fun invoke() {
        val viewModel = sheet.viewModel
        // Run in background thread
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UpdateAppClickCountSuspendLambda(viewModel, packageName)()
        }
    }
}
