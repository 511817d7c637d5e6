package no.talrebex.jalritia.ui.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.jalritia.state.SchedulerProvider
import app.session.ReservationPoller
import app.session.StationRepository
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import app.state.SingleLiveEvent
import common.ProductCache
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.ReservationId
import no.talrebex.jalritia.model.VehicleReservation
import reservation.ReservationState
import timber.log.Timber

/**
 * The rider's active vehicle reservation for its banner; clicks post the vehicle or station to
 * open, or the reservation to cancel.
 */
class ReservationViewModel(
    val schedulerProvider: SchedulerProvider,
    val pricingHelper: ProductCache,
    val userRepository: UserSessionManager,
    val stationsRepository: StationRepository,
    val systemRepository: SystemMetadataRepository
) : ViewModel() {
    val reservation: LiveData<VehicleReservation?> =
        userRepository.userStateFlowShared.map { user -> user?.vehicleReservation?.takeUnless { it.isEnded() } }
    /** The banner's state, its time left counted down each minute while the reservation lasts. */
    val state: LiveData<ReservationState> = reservation.switchMap { reservation ->
        liveData {
            do {
                emit(reservation?.let(::toState) ?: ReservationState())
                delay(TimeUnit.MINUTES.toMillis(1))
            } while (reservation != null)
        }
    }
    val openVehicle = SingleLiveEvent<String>()
    val openStation = SingleLiveEvent<String>()
    val cancelReservation = SingleLiveEvent<ReservationId>()

    private val cancelObserver = Observer<ReservationId> { id -> viewModelScope.launch { cancel(id) } }

    init {
        // No screen hosts the banner, so its cancel click is answered here.
        cancelReservation.observeForever(cancelObserver)
        // The session's reservation follows the server's while the banner's view model lives.
        viewModelScope.launch { ReservationPoller(viewModelScope, userRepository).poll() }
    }

    override fun onCleared() {
        cancelReservation.removeObserver(cancelObserver)
    }

    /** Cancels the reservation on the server, then clears the one the session keeps. */
    suspend fun cancel(id: ReservationId) {
        try {
            if (userRepository.remoteDataSource.cancelVehicleReservation(id)) userRepository.updateReservation(null)
        } catch (e: Exception) {
            Timber.e(e, "Could not cancel the reservation.")
        }
    }

    /** Whole minutes until the reservation expires, counting a started minute; none once past. */
    private fun minutesLeft(reservation: VehicleReservation): Long =
        ((reservation.expiresAt - Clock.System.now()).inWholeSeconds + 59).coerceAtLeast(0) / 60

    private fun toState(reservation: VehicleReservation): ReservationState {
        val stationName = reservation.stationId?.let { stationsRepository.getStation(it)?.title }
        val status = if (reservation.stationId != null) R.string.reservation_pick_up_vehicle_from_station_before
        else R.string.reservation_pick_up_vehicle_before
        return ReservationState(
            statusVisible = true,
            statusValue = schedulerProvider.context.getString(status) + "\n" +
                schedulerProvider.context.getString(R.string.reservation_time_left, minutesLeft(reservation)),
            stationVisible = stationName != null,
            stationName = stationName,
            cancelVisible = true,
            cancelEnabled = true,
        )
    }
}
