package no.talrebex.jalritia.ui.trip

import analytics.AnalyticsEventLogger
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jalritia.state.ResourcesProvider
import app.jalritia.state.SchedulerProvider
import app.session.FeatureToggleRepository
import app.session.StationRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.AuthErrorHandler
import app.state.ConnectivityState
import app.state.CurrencyFormatter
import app.state.SingleLiveEvent
import app.state.UserLocationHolder
import app.trip.NavigationEvent
import app.trip.OpenCommunicatingScreenEvent
import app.trip.TripCommunicatingInfo
import app.trip.TripScreenEvent
import common.BindingValue
import common.ProductCache
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.talrebex.jalritia.App
import no.talrebex.jalritia.model.TripId
import androidx.lifecycle.MediatorLiveData
import androidx.work.WorkManager
import app.trip.ActiveTripBannerViewState
import app.trip.clearTrip
import app.trip.OpenFullScreenErrorEvent
import app.trip.TripActionButtonsViewState
import app.trip.handle
import app.trip.newMessageId
import app.trip.startTripPolling
import app.trip.tripService
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.ExtraTimeError
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.UipPlatformError
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.workers.TripPollingWorker
import timber.log.Timber

/**
 * The rider's current trip, shared by the trip screens of the activity: the events they are sent
 * and the pause and unlock requests in flight.
 */
class TripViewModel(
    application: Application,
    val networkStateHolder: ConnectivityState,
    @JvmField val sharedPreferences: SharedPreferences,
    val analyticsEventLogger: AnalyticsEventLogger,
    @JvmField val locationHolder: UserLocationHolder,
    val stationsRepository: StationRepository,
    val featureTogglesRepository: FeatureToggleRepository,
    val authErrorHandler: AuthErrorHandler,
    val schedulerProvider: SchedulerProvider,
    @JvmField val pricingHelper: ProductCache,
    val systemRepository: SystemMetadataRepository,
    @JvmField val tripRepository: TripRepository,
    val userRepository: UserSessionManager,
    val currencyFormatter: CurrencyFormatter
) : AndroidViewModel(application) {
    @JvmField val resourcesProvider = ResourcesProvider(application)
    @JvmField val actionEvents = SingleLiveEvent<TripScreenEvent>()
    val navigationEvents = SingleLiveEvent<NavigationEvent>()
    val isPauseRequested = MutableLiveData(false)
    @JvmField val isUnlockRequested = MutableLiveData(false)
    /** Cleared while the pre-pause info is open, so the trip is not refreshed under it. */
    val autoRefresh = AtomicBoolean(true)
    /** Set once the pre-pause tutorial was opened from this trip. */
    @JvmField val started = AtomicBoolean(false)

    /** What the banner's buttons do now, from the stored trip's status. */
    @JvmField var unlockState = TripActionState.NONE

    /** The active trip banner: the trip's title and subtitle. */
    @JvmField val unlockUiState = MutableLiveData(ActiveTripBannerViewState())

    /** The banner's buttons, following the stored trip while the banner is shown. */
    @JvmField val tripUiState = MediatorLiveData(TripActionButtonsViewState()).apply {
        addSource(tripRepository.tripState) { showTrip(it) }
    }

    private fun showTrip(trip: Trip?) {
        unlockState = when (trip?.tripStatus) {
            Trip.TripStatus.IN_PROGRESS -> TripActionState.IN_PROGRESS
            Trip.TripStatus.ON_HOLD -> TripActionState.ON_HOLD
            else -> TripActionState.NONE
        }
        val gestalt = systemRepository.metadata.gestalt
        unlockUiState.value = when (unlockState) {
            TripActionState.IN_PROGRESS -> ActiveTripBannerViewState(
                isBannerVisible = true,
                title = gestalt.form(resourcesProvider, Gestalt.TranslationId.TRIP_YOU_HAVE_A_VEHICLE),
                subtitle = gestalt.form(resourcesProvider, Gestalt.TranslationId.TRIP_RIDING_FOR_SOME_TIME),
                isSubtitleVisible = true,
                extraTimeLeftText = trip?.lastKnownExtraTime?.let {
                    resourcesProvider.getString(R.string.trip_extra_time, it.duration.inWholeMinutes)
                } ?: "",
                isExtraTimeVisible = trip?.lastKnownExtraTime != null
            )
            TripActionState.ON_HOLD -> ActiveTripBannerViewState(
                isBannerVisible = true,
                title = resourcesProvider.getString(R.string.pause_ongoing_title),
                subtitle = resourcesProvider.getString(R.string.pause_ongoing_message),
                isSubtitleVisible = true
            )
            TripActionState.NONE -> ActiveTripBannerViewState(isBannerVisible = trip != null)
        }
        tripUiState.value = when (unlockState) {
            TripActionState.IN_PROGRESS -> TripActionButtonsViewState(
                BindingValue(R.string.trip_action_pause), true, true, false,
                BindingValue(R.string.trip_action_end), true, true
            )
            TripActionState.ON_HOLD -> TripActionButtonsViewState(
                BindingValue(gestalt.translationIdToStringRes(Gestalt.TranslationId.UNLOCK_VEHICLE)), true, true
            )
            TripActionState.NONE -> TripActionButtonsViewState()
        }
    }

    suspend fun fetchTripId(): TripId = tripRepository.fetchTripId()

    /**
     * Starts a trip at the station stationId on a vehicle of category, asking for a virtually
     * capable one where the system prefers them; the started trip is stored and polled in the
     * background. Without a subscription nothing is sent.
     */
    suspend fun checkVirtualCapabilityAndUnlock(stationId: String, category: VehicleCategory) {
        val subscriptionId = userRepository.user?.subscription?.id
        if (subscriptionId == null) {
            Timber.w("Subscription id is missing, cannot start a trip at Station#$stationId")
            return
        }
        try {
            val trip = tripRepository.tripService.startTripAtStation(
                subscriptionId, stationId, category, systemRepository.metadata.hasVirtualCapabilityPreference,
                locationHolder.location
            )
            tripRepository.updateTrip(trip)
            startTripPolling(getApplication(), trip)
        } catch (e: Exception) {
            Timber.e(e, "Could not start a trip at Station#$stationId.")
            showError(e)
        }
    }

    /** Pauses the trip under way; the stored trip then shows it paused. */
    suspend fun pauseTrip() {
        isPauseRequested.value = true
        try {
            tripRepository.updateTrip(tripRepository.tripService.pauseTrip(fetchTripId()))
        } catch (e: Exception) {
            Timber.e(e, "Could not pause the trip.")
            showError(e)
        }
        isPauseRequested.value = false
    }

    /**
     * Resumes the paused trip, unlocking its vehicle where the rider stands; messageId is the
     * communicating screen shown meanwhile, closed when the answer comes.
     */
    suspend fun unlockTrip(location: UserLocation, messageId: String) {
        try {
            tripRepository.updateTrip(tripRepository.tripService.resumeTrip(fetchTripId(), location))
        } catch (e: Exception) {
            Timber.e(e, "Could not resume the trip ($messageId).")
            showError(e)
        }
        isUnlockRequested.value = false
    }

    /** Asks for extra minutes on the trip under way; the stored trip keeps them and the banner shows them. */
    suspend fun requestExtraTime() {
        try {
            tripRepository.setExtraTime(tripRepository.tripService.requestTripAdditionalMinutes(fetchTripId()))
        } catch (e: Exception) {
            Timber.e(e, "Could not get extra minutes for the trip.")
            showError(e)
        }
    }

    /** The trip controls' primary button: pauses a trip under way, unlocks a paused one where the rider stands. */
    fun onPrimaryActionClicked() {
        when (unlockState) {
            TripActionState.IN_PROGRESS -> viewModelScope.launch { pauseTrip() }
            TripActionState.ON_HOLD -> {
                isUnlockRequested.value = true
                val messageId = tripRepository.newMessageId()
                showCommunicating(messageId, null)
                viewModelScope.launch { unlockTrip(locationHolder.location, messageId) }
            }
            TripActionState.NONE -> Unit
        }
    }

    /** The server's own message for a refusal it explains, else the general one. */
    private fun showError(e: Exception) {
        actionEvents.value = OpenFullScreenErrorEvent(
            when (e) {
                is UipPlatformError -> BindingValue(text = e.getLocalizedErrorDescription(resourcesProvider))
                is ExtraTimeError -> BindingValue(text = e.message)
                else -> BindingValue(stringResId = R.string.msg_error_message)
            }
        )
        authErrorHandler.handle(e)
    }

    /**
     * Polls the trip while it lasts: one TripPollingWorker run (app.trip.startTripPolling) every
     * TRIP_POLL_INTERVAL_MS, until the stored trip has ended or is gone. RemoteConfig.tripWorker
     * holds the loop, so one runs at a time and signing out (App.logout) cancels it.
     */
    fun startTripPolling(trip: Trip) {
        val tripWorker = getApplication<App>().synchroniser.tripWorker
        if (!tripWorker.isStarted.compareAndSet(false, true)) return
        tripWorker.job = viewModelScope.launch(Dispatchers.IO) {
            tripWorker.isRunning.set(true)
            var polled: Trip? = trip
            while (polled != null && !polled.isEnded) {
                startTripPolling(getApplication(), polled)
                delay(TRIP_POLL_INTERVAL_MS)
                polled = tripRepository.currentTrip
            }
        }.apply {
            invokeOnCompletion {
                tripWorker.isRunning.set(false)
                tripWorker.isStarted.set(false)
            }
        }
    }

    /** Stops polling the trip in the background: WorkManager tags each request with its worker's class. */
    fun stopTripPolling() {
        getApplication<App>().synchroniser.tripWorker.job?.cancel()
        WorkManager.getInstance(getApplication()).cancelAllWorkByTag(TripPollingWorker::class.java.name)
    }

    /**
     * Shows the communicating screen while the request messageId is with the vehicle; text
     * defaults to the plain "talking to vehicle" message.
     */
    fun showCommunicating(messageId: String, text: BindingValue?) {
        actionEvents.value = OpenCommunicatingScreenEvent(TripCommunicatingInfo(text ?: BindingValue(), messageId))
    }

    /**
     * The rider closes the ended trip's screen: the stored trip is cleared, and with it the trip
     * screens that follow it.
     */
    fun dismissTrip() {
        viewModelScope.launch { clearTrip() }
    }

    companion object {
        /** How often the trip under way is polled. */
        const val TRIP_POLL_INTERVAL_MS = 3_000L
    }
}

/** What the active trip banner's buttons do: nothing, pause or end a trip under way, unlock a paused one. */
enum class TripActionState { NONE, IN_PROGRESS, ON_HOLD }
