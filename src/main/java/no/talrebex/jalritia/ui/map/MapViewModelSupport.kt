package no.talrebex.jalritia.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.map.MapMarkersOptions
import app.session.FeatureToggleRepository
import app.session.SystemMetadataRepository
import app.session.TripRepository
import app.state.DistanceUtils
import app.station.HomeViewModel
import app.station.PreServiceCheck
import app.station.PreServiceCheckStatus
import app.station.StationDetailsViewModel2
import app.station.StationPreTripCheck
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.filterNotNull
import no.talrebex.jalritia.model.ServerFeatureToggles
import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.User

/** The toggles once they are known; nothing is emitted before the first sync. */
val FeatureToggleRepository.featureToggles: LiveData<ServerFeatureToggles>
    get() = togglesFlow.filterNotNull().asLiveData()

/** Whether a trip is going on: a trip is stored. */
val TripRepository.isTripActive: LiveData<Boolean>
    get() = tripState.map { trip -> trip != null }

/** The system's metadata as it is stored and updated. */
val SystemMetadataRepository.systemState: LiveData<SystemMetadata>
    get() = metadataLive

/** The system's boundary polygon as map points. */
val SystemMetadataRepository.systemBoundary: LiveData<List<Point>>
    get() = metadataLive.map { metadata -> metadata.systemPolygon }

/** Whether the system is in season, so its map controls are offered. */
val SystemMetadataRepository.isSystemAvailable: LiveData<Boolean>
    get() = openLive

/** The vehicle the user has reserved, if any. */
val User.reservedVehicleId: String?
    get() = vehicleReservation?.vehicle?.id

val MapMarkersOptions.circles get() = circleOptions
val MapMarkersOptions.points get() = pointOptions

/**
 * Ray casting on latitude and longitude: a point on the polygon's edge may count either way.
 * An empty polygon contains nothing.
 */
fun DistanceUtils.containsLocation(point: LatLng, polygon: List<LatLng>): Boolean {
    var inside = false
    var j = polygon.size - 1
    for (i in polygon.indices) {
        val a = polygon[i]
        val b = polygon[j]
        if ((a.latitude > point.latitude) != (b.latitude > point.latitude) &&
            point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
        ) {
            inside = !inside
        }
        j = i
    }
    return inside
}

val StationDetailsViewModel2.preTripCheckResult: LiveData<StationPreTripCheck>
    get() = stationUiState

val HomeViewModel.preServiceCheckResult: LiveData<PreServiceCheck>
    get() = result

/** False only while the check is not defined yet; OK counts, as it leads to the scan action. */
val PreServiceCheck.hasIssue: Boolean
    get() = status != PreServiceCheckStatus.UNDEFINED

fun PreServiceCheck.firstIssue(): PreServiceCheckStatus = status

// The diagnostics panel's names for the station check's flags.
val StationPreTripCheck.stationId get() = stationBrief
val StationPreTripCheck.isDataValid get() = isDefined
val StationPreTripCheck.hasMockedTrips get() = mockedTrips
val StationPreTripCheck.isRidingAlready get() = isRiding
val StationPreTripCheck.hasSuperpowers get() = userHasSuperpowers
val StationPreTripCheck.isInSeason get() = isSystemInSeason
val StationPreTripCheck.isWithinOpeningHours get() = isSystemInOpeningHours
val StationPreTripCheck.hasSubscription get() = userHasSubscription
val StationPreTripCheck.hasRequiredPaymentMethod get() = userHasRequiredPaymentMethod
val StationPreTripCheck.hasExpiredPaymentMethod get() = userHasToUpdateExpiredPaymentMethod
val StationPreTripCheck.isSuspendingDebtor get() = isSystemSuspendingDebtor
val StationPreTripCheck.hasUnpaidOrders get() = userHasUnpaidOrders
val StationPreTripCheck.hasUnpaidInvoices get() = userHasUnpaidInvoices
val StationPreTripCheck.isWalletBalanceLow get() = isUserWalletBalanceLow
val StationPreTripCheck.isLocationKnown get() = isUserLocationKnown
val StationPreTripCheck.isLocationFresh get() = isUserLocationFresh
val StationPreTripCheck.isLocationAccurate get() = isUserLocationAccurate
val StationPreTripCheck.isWithinUnlockBounds get() = isUserLocationWithinStationUnlockBounds
fun StationPreTripCheck.result() = blockingReason
