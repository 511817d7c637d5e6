package fragment

import app.location.consent.LocationServiceState
import app.map.StationsMapFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the location services state for a screen; kind 3 is the map: when location comes on,
 * the permission is read again, which turns the location puck on when it is granted.
 */
class LocationUpdateHandler(val kind: Int, val target: Any) : FlowCollector<LocationServiceState> {
    override suspend fun emit(value: LocationServiceState) {
        if (value == LocationServiceState.ENABLED) {
            (target as StationsMapFragment).locationViewModel.checkLocationPermission()
        }
    }
}
