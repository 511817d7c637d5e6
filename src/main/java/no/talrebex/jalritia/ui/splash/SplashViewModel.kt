package no.talrebex.jalritia.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.ConfigRepository
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import kotlinx.coroutines.launch

/**
 * Decides from the stored session where the app starts: a rider with an API token and a stored
 * user goes to the main screen, anyone else to onboarding.
 */
class SplashViewModel(
    systemMetadataRepository: SystemMetadataRepository,
    private val configRepository: ConfigRepository,
    private val userSessionManager: UserSessionManager,
) : ViewModel() {

    private val signedIn = MutableLiveData<Boolean>()

    /**
     * Set once the stored session has been read: true for the main screen, false for onboarding.
     */
    val isSignedIn: LiveData<Boolean> = signedIn

    init {
        viewModelScope.launch {
            userSessionManager.loadUser()
            signedIn.value = configRepository.getApiToken() != null && userSessionManager.user != null
        }
    }
}
