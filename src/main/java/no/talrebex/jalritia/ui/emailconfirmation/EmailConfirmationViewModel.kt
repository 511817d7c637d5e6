package no.talrebex.jalritia.ui.emailconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.UserSessionManager
import app.state.SingleLiveEvent
import timber.log.Timber

/**
 * The screen asking the user to confirm the email address. The confirm button asks the platform
 * whether the address is confirmed now; confirmed closes the screen, otherwise it stays.
 */
class EmailConfirmationViewModel(
    val userRepository: UserSessionManager,
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    /**
     * true once the address is confirmed (the screen closes), false when it is still not.
     */
    val confirmed = SingleLiveEvent<Boolean>()

    suspend fun checkEmailConfirmed() {
        isLoading.value = true
        try {
            val isConfirmed = userRepository.remoteDataSource.checkEmailConfirmed()
            confirmed.value = isConfirmed
        } catch (e: Exception) {
            Timber.e(e, "Could not check whether the email is confirmed")
            confirmed.value = false
        } finally {
            isLoading.value = false
        }
    }
}
