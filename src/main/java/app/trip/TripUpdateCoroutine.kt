/*
 * Clears the stored trip, then stops trip polling, and returns the clear call's result.
 */
package app.trip

import no.talrebex.jalritia.ui.trip.TripViewModel

suspend fun TripViewModel.clearTrip() = tripRepository.clearTrip().also { stopTripPolling() }
