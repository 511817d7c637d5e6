/*
 * Holds a trip's start station, start dock number and status.
 */
package app.session

import no.talrebex.jalritia.model.Trip

data class TripPhysicalDockInfo(
    val startStationId: String?,
    val startDockNumber: String,
    val tripStatus: Trip.TripStatus?
)
