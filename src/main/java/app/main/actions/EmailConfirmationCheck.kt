/*
 * Runs only when system metadata requires email confirmation, and asks the remote source only if
 * the cached user is missing or unconfirmed. It then either emits a navigation event to the
 * confirmation screen or persists the local user marked as confirmed.
 */
package app.main.actions

import no.talrebex.jalritia.ui.main.MainViewModel

class EmailConfirmationCheck(private val viewModel: MainViewModel) {

    suspend fun check() {
        if (!viewModel.systemMetadataRepository.metadata.userEmailConfirmationRequired) {
            return
        }

        val currentUser = viewModel.userRepository.user
        if (currentUser != null && currentUser.isEmailConfirmed) {
            return
        }

        val isConfirmed = viewModel.userRepository.remoteDataSource.checkEmailConfirmed()

        // Not confirmed: open the confirmation screen unless it is already shown.
        // Confirmed: mark the local user as confirmed.
        if (!isConfirmed) {
            val isShown = viewModel.emailConfirmationState.isShown.value
            // A null isShown counts as not shown, so navigation is still emitted.
            if (isShown != true) {
                val event = EmailConfirmation(null)
                viewModel.navigationEvents.value = event
            }
        } else {
            // If the cached user is null, copy is skipped and null is passed on.
            viewModel.userRepository.setUserAndPersist(
                viewModel.userRepository.user?.copy(isEmailConfirmed = true)
            )
        }
    }
}
