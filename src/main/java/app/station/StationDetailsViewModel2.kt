/*
 * Produces two independent snapshots for the selected station: stationUiState, a
 * StationPreTripCheck of the station, user, system, connectivity, location and proximity
 * conditions, and lockState, a StationOnTripCheck filled only while a trip is in progress. Each
 * MediatorLiveData re-reads all of its inputs whenever any of its sources emits and replaces its
 * whole value. Trip-derived flags are mapped from tripState and passed through
 * distinctUntilChanged, so a trip update that leaves a flag unchanged does not re-trigger
 * lockState through that flag. The station, location and proximity sources feed both snapshots.
 */
package app.station

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.session.StationProximity
import app.session.StationRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.session.UserSessionManager
import app.state.ConnectivityState
import app.state.UserLocationHolder
import java.util.Locale
import no.talrebex.jalritia.model.DefinedUserLocation
import no.talrebex.jalritia.model.ExtraTimeState
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.UnknownUserLocation
import no.talrebex.jalritia.model.UserLocation

class StationDetailsViewModel2(
    private val systemRepository: SystemMetadataRepository,
    userRepository: UserSessionManager,
    tripRepository: TripRepository,
    private val stationsRepository: StationRepository,
    locationHolder: UserLocationHolder,
    networkStateHolder: ConnectivityState
) {
    private val stationLive = stationsRepository.selectedStation
    private val userLive = userRepository.userStateFlowShared
    private val metadataLive = systemRepository.metadataLive
    private val networkLive = networkStateHolder.connectedLiveData
    private val tripLive = tripRepository.tripStatusData
    /**
     * A null trip counts as not in progress; only the IN_PROGRESS status yields true.
     */
    private val inTripLive = tripRepository.tripState.map { trip -> trip?.tripStatus == Trip.TripStatus.IN_PROGRESS }.distinctUntilChanged()
    private val virtuallyCapableLive = tripRepository.tripState.map { trip -> trip?.vehicle?.isVirtuallyCapable ?: false }.distinctUntilChanged()
    /**
     * A null trip maps to FEATURE_DISABLED, which extraTimeResult turns into
     * REQUEST_EXTRA_TIME_NOT_ALLOWED.
     */
    private val extraTimeLive = tripRepository.tripState.map { trip -> trip?.isPossibleToRequestExtraTime() ?: ExtraTimeState.FEATURE_DISABLED }.distinctUntilChanged()

    private val locationLive = locationHolder.locationLiveData

    /**
     * Both start from their no-argument instances, which are also what the update methods publish
     * when required inputs are missing.
     */
    val stationUiState = MediatorLiveData(StationPreTripCheck())
    val lockState = MediatorLiveData(StationOnTripCheck())

    init {
        // The lambdas ignore the emitted value; any change re-reads every input through
        // updateStationUiState.
        stationUiState.addSource(stationLive) { updateStationUiState() }
        stationUiState.addSource(metadataLive) { updateStationUiState() }
        stationUiState.addSource(networkLive) { updateStationUiState() }
        stationUiState.addSource(userLive) { updateStationUiState() }
        stationUiState.addSource(tripLive) { updateStationUiState() }
        stationUiState.addSource(locationLive) { updateStationUiState() }
        // The proximity map is read straight from the repository here and again inside both update
        // methods, rather than through a field.
        stationUiState.addSource(stationsRepository.stationProximities) { updateStationUiState() }
        // lockState has no user, metadata or network source, so changes to those alone never
        // refresh it.
        lockState.addSource(inTripLive) { updateLockState() }
        lockState.addSource(stationLive) { updateLockState() }
        lockState.addSource(virtuallyCapableLive) { updateLockState() }
        lockState.addSource(locationLive) { updateLockState() }
        lockState.addSource(stationsRepository.stationProximities) { updateLockState() }
        lockState.addSource(extraTimeLive) { updateLockState() }
    }

    private fun updateStationUiState() {
        val station = stationLive.value
        val user = userLive.value
        val metadata = metadataLive.value

        // Station, user and metadata are required; location, trip status, connectivity and
        // proximity have fallbacks.
        val uiState = if (station == null || user == null || metadata == null) {
            StationPreTripCheck()
        } else {
            // A missing location becomes UnknownUserLocation, so userLocationKnown is false and
            // freshness and accuracy come from that object.
            val userLocation: UserLocation = locationLive.value ?: UnknownUserLocation

            val isOnTrip = tripLive.value ?: false
            val isConnected = networkLive.value ?: false
            val systemIsInOpeningHours = systemRepository.isOpenNow(isConnected)

            // Proximities are keyed by station.remoteId; a missing map or missing entry gives
            // false for the unlock bounds.
            val stationProximityHashMap: Map<String, StationProximity>? = stationsRepository.stationProximities.value
            val isWithinUnlockBounds = stationProximityHashMap?.get(station.remoteId)?.isLastKnownLocationWithinUnlockBounds ?: false

            StationPreTripCheck(
                ready = true,

                stationTitleForDebug = "${station.title} (${station.state.name.lowercase(Locale.ROOT)})",
                stationIsEnabled = station.isEnabled(),

                isOnTrip = isOnTrip,

                isSuperUser = user.superpowers,

                systemIsInSeason = metadata.inSeason,
                systemIsInOpeningHours = systemIsInOpeningHours,


                userSubscriptionIsActive = user.hasSubscription(),
                userHasRequiredPaymentMethod = !user.hasToAddPaymentMethod(),
                userHasToUpdateExpiredPaymentMethod = user.hasToUpdateExpiredPaymentMethod(),
                suspendDebtorEnabled = metadata.suspendDebtorEnabled,
                userHasUnpaidOrders = user.hasUnpaidOrders,
                userHasUnpaidInvoices = user.hasUnpaidInvoices,
                userHasLowWalletBalance = user.hasLowWalletBalance(metadata),
                userIsBlocked = user.isBlocked,

                userLocationKnown = userLocation is DefinedUserLocation,
                userLocationFresh = userLocation.isFresh(),
                userLocationAccurate = userLocation.isAccurate(),
                userLocationWithinUnlockBounds = isWithinUnlockBounds
            )
        }
        stationUiState.setValue(uiState)
    }

    private fun updateLockState() {
        val station = stationLive.value
        val isOnTrip = inTripLive.value ?: false

        // Outside an in-progress trip, or with no selected station, the default snapshot is
        // published.
        val uiState =
            if (station == null || !isOnTrip) {
                StationOnTripCheck()
            } else {
                val userLocation: UserLocation = locationLive.value ?: UnknownUserLocation
                val isVirtuallyCapable = virtuallyCapableLive.value ?: false
                // This fallback matches the one extraTimeLive uses for a null trip.
                val extraTimeState = extraTimeLive.value ?: ExtraTimeState.FEATURE_DISABLED
                // The shared counter is read here, its value is not used
                StationOnTripCheck.requestIdCounter


                // mockedTrips is always false in snapshots built here.
                StationOnTripCheck(
                    isTripInProgress = isOnTrip,
                    mockedTrips = false,

                    isStationEnabled = station.isEnabled(),
                    stationType = station.type,

                    isVehicleVirtuallyCapable = isVirtuallyCapable,

                    isUserLocationKnown = userLocation is DefinedUserLocation,
                    isUserLocationFresh = userLocation.isFresh(true),
                    locationTimestamp = (userLocation as? DefinedUserLocation)?.time ?: 0,
                    isUserLocationAccurate = userLocation.isAccurate(),
                    isUserLocationWithinStationLockBounds = stationsRepository.stationProximities.value?.get(station.remoteId)?.isLastKnownLocationWithinLockBounds ?: false,

                    anyParkingDocksAvailable = station.availableLocks != 0,
                    operationsManagesCapacity = station.operationsManagesCapacity,
                    extraTimeState = extraTimeState,

                    anyVirtualDocksAvailable = station.availableVirtualDocks != 0,
                    anyPhysicalDocksAvailable = station.availablePhysicalDocks != 0,
                    isVirtualOverflowAllowed = station.isVirtualOverflowAllowed()
                )
            }
        lockState.setValue(uiState)
    }
}
