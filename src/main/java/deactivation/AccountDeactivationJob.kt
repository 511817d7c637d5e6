/*
 * Reloads the user through the session manager for the deactivation view model, then publishes
 * either the user or an error message.
 */
package deactivation

import timber.log.Timber
import no.talrebex.jalritia.ui.profile.deactivate.AccountDeactivationViewModel
import app.state.ErrorMessages
import app.session.refreshUser

suspend fun accountDeactivationJob(viewModel: AccountDeactivationViewModel) {
    try {
        viewModel.isLoading.value = true
        val user = viewModel.userSessionManager.refreshUser()
        Timber.i("User is updated per cancelled account deactivation request.")

        // isLoading is reset on both the success path and the failure path before the result is
        // published.
        viewModel.isLoading.value = false
        viewModel.userLiveData.value = user
    } catch (ex: Exception) {
        viewModel.isLoading.value = false
        viewModel.errorMessage.value = ErrorMessages.describeThrowable(ex)
    }
}
