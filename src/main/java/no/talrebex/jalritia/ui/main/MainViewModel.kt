package no.talrebex.jalritia.ui.main

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jalritia.state.RemoteConfig
import app.main.actions.MainAction
import app.main.actions.StateUpdater
import app.main.actions.SuperpowersViewState
import app.session.ClientState
import app.session.ConfigRepository
import app.session.StationRepository2
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.AuthErrorHandler
import app.state.ConnectivityState
import app.state.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the main screen: the actions it is asked to perform, the superpowers drawer and the
 * rider's settings kept in sharedPreferences.
 */
class MainViewModel(
    application: Application,
    clientState: ClientState,
    networkStateHolder: ConnectivityState,
    authErrorHandler: AuthErrorHandler,
    val sharedPreferences: SharedPreferences,
    remoteConfig: RemoteConfig,
    val configRepository: ConfigRepository,
    val userSessionManager: UserSessionManager,
    val systemMetadataRepository: SystemMetadataRepository,
    tripRepository: TripRepository,
    val stationRepository: StationRepository2,
) : AndroidViewModel(application) {

    /**
     * Whether the toolbar shows its title; bound in activity_main.
     */
    @JvmField
    val titleVisible = MutableLiveData<Boolean>()

    /**
     * Each action reaches the main screen once.
     */
    val events = SingleLiveEvent<MainAction>()

    // events under the other names its posters use.
    val mainActions: SingleLiveEvent<MainAction> get() = events
    val navigationEvents: SingleLiveEvent<MainAction> get() = events

    /**
     * Becomes true when the backend rejects the rider's authentication.
     */
    @JvmField
    val errorLiveData = MutableLiveData<Boolean>()

    /**
     * The superpowers drawer: open to riders with superpowers, with the switches as last stored.
     */
    val superpowersState = MediatorLiveData<SuperpowersViewState>()

    val userRepository: UserSessionManager get() = userSessionManager

    /**
     * Whether the email confirmation screen is up, so EmailConfirmationCheck opens it only once.
     */
    val emailConfirmationState = EmailConfirmationState()

    class EmailConfirmationState {
        val isShown = MutableLiveData(false)
    }

    /**
     * Cleared by StateUpdater once a load ends.
     */
    val loadingState = LoadingState()

    class LoadingState {
        val isLoading = java.util.concurrent.atomic.AtomicBoolean(false)
    }

    init {
        val updater = StateUpdater(this, 0)
        superpowersState.addSource(userSessionManager.userStateFlowShared) { user ->
            updater.invoke(user?.superpowers == true)
        }
        viewModelScope.launch {
            authErrorHandler.errorState.collect {
                Timber.d("Handle auth error (main)")
                errorLiveData.value = true
            }
        }
    }

    /**
     * Stores one of the superpowers switches.
     */
    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Saves the rider's push notification setting in the backend; nothing without a rider.
     */
    suspend fun setPushNotifications(enabled: Boolean) {
        val user = userSessionManager.user ?: return
        userSessionManager.saveUser(user.copy(enabledPushNotifications = enabled))
    }
}
