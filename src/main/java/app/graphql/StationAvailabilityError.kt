package app.graphql

import app.graphql.type.EndTripErrorCode

/**
 * A trip refused because the station is not available.
 */
data class StationAvailabilityError(
    val stationAvailabilityErrorCode: EndTripErrorCode,
) {
    override fun toString(): String = "OnTripStationAvailabilityError(stationAvailabilityErrorCode=$stationAvailabilityErrorCode)"
}
