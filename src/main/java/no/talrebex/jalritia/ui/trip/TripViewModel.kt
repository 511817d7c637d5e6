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
import kotlinx.coroutines.launch
import no.talrebex.jalritia.model.TripId

/**
 * The rider's current trip, shared by the trip screens of the activity: the events they are sent
 * and the pause and unlock requests in flight.
 */
class TripViewModel(
    application: Application,
    val networkStateHolder: ConnectivityState,
    val sharedPreferences: SharedPreferences,
    val analyticsEventLogger: AnalyticsEventLogger,
    val locationHolder: UserLocationHolder,
    val stationsRepository: StationRepository,
    val featureTogglesRepository: FeatureToggleRepository,
    val authErrorHandler: AuthErrorHandler,
    val schedulerProvider: SchedulerProvider,
    val pricingHelper: ProductCache,
    val systemRepository: SystemMetadataRepository,
    val tripRepository: TripRepository,
    val userRepository: UserSessionManager,
    val currencyFormatter: CurrencyFormatter
) : AndroidViewModel(application) {
    val resourcesProvider = ResourcesProvider(application)
    val actionEvents = SingleLiveEvent<TripScreenEvent>()
    val navigationEvents = SingleLiveEvent<NavigationEvent>()
    val isPauseRequested = MutableLiveData(false)
    val isUnlockRequested = MutableLiveData(false)
    /** Cleared while the pre-pause info is open, so the trip is not refreshed under it. */
    val autoRefresh = AtomicBoolean(true)
    /** Set once the pre-pause tutorial was opened from this trip. */
    val started = AtomicBoolean(false)

    suspend fun fetchTripId(): TripId = tripRepository.fetchTripId()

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
        viewModelScope.launch { tripRepository.clearTrip() }
    }
}
