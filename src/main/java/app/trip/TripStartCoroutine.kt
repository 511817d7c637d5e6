/*
 * Starts a trip by passing only the request's id and vehicle category to
 * checkVirtualCapabilityAndUnlock.
 */
package app.trip

import stationdetails.TripStartRequest
import no.talrebex.jalritia.ui.trip.TripViewModel

suspend fun TripViewModel.startTrip(startInfo: TripStartRequest) = checkVirtualCapabilityAndUnlock(
    startInfo.id,
    startInfo.vehicleCategory
)
