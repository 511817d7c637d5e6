package app.jalritia.state

import app.session.ClientState
import app.session.ConfigRepository
import app.session.FeatureToggleRepository
import app.session.FeatureTogglesSync
import app.session.StationRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.AuthErrorHandler
import app.state.ConnectivityState
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/**
 * Keeps the app's copy of the platform's state in step: the system, its feature toggles and
 * stations, and the signed-in user. App resets its flags when the rider signs out.
 */
class RemoteConfig(
    private val connectivityState: ConnectivityState,
    private val clientState: ClientState,
    private val stationRepository: StationRepository,
    private val authErrorHandler: AuthErrorHandler,
    private val featureToggleRepository: FeatureToggleRepository,
    private val systemMetadataRepository: SystemMetadataRepository,
    private val tripRepository: TripRepository,
    private val configRepository: ConfigRepository,
    private val userSessionManager: UserSessionManager,
    mainDispatcher: CoroutineDispatcher
) {
    /**
     * The scope of the work started from here; App cancels it on sign-out.
     */
    val scope = CoroutineScope(SupervisorJob() + mainDispatcher)

    val isStarted = AtomicBoolean(false)
    val isRefreshing = AtomicBoolean(false)
    val isRefreshPending = AtomicBoolean(false)
    val isInitialSyncDone = AtomicBoolean(false)
    val isSyncing = AtomicBoolean(false)

    /**
     * Syncs that failed in a row; a sync that succeeds sets it back to 0.
     */
    val failureCount = AtomicInteger(0)

    val tripWorker = TripWorker()

    /**
     * The polling of the trip under way.
     */
    class TripWorker {
        var job: Job? = null
        val isStarted = AtomicBoolean(false)
        val isRunning = AtomicBoolean(false)
    }

    /**
     * Loads the system, its feature toggles and stations and, for a signed-in rider, the user.
     * Does nothing offline or while a sync runs. An error is counted and handed
     * to authErrorHandler, so a rejected token signs the rider out.
     */
    suspend fun sync() {
        if (!connectivityState.connected.get() || !isSyncing.compareAndSet(false, true)) return
        clientState.loadingState.postValue(true)
        try {
            systemMetadataRepository.syncSystemMetadata()
            // FeatureTogglesSync clears the flag again when it ends.
            if (featureToggleRepository.syncing.compareAndSet(false, true)) {
                FeatureTogglesSync(featureToggleRepository).sync()
            }
            stationRepository.refreshStations()
            if (configRepository.isLoggedIn()) {
                userSessionManager.syncCurrentUser()
            }
            isInitialSyncDone.set(true)
            failureCount.set(0)
            Timber.d("Sync done")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Sync failed (${failureCount.incrementAndGet()} in a row)")
            authErrorHandler.reportError(e)
        } finally {
            isSyncing.set(false)
            clientState.loadingState.postValue(false)
        }
    }
}
