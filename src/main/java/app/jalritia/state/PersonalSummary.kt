package app.jalritia.state

import app.state.DistanceUtils

/**
 * The rider's totals in a system: trips taken, stations visited and metres ridden.
 */
data class PersonalSummary(
    val tripCount: Int,
    val stationsVisited: Int,
    val totalTripMeters: Int
) {
    val formattedTotalTripMeters: String
        get() = DistanceUtils.formatDistance(totalTripMeters)
}
