/*
 * Ends the current trip at the user's location through the trip service. On success it clears the
 * pause request, starts polling with the ended trip, stores that trip in the repository and logs
 * the end address to analytics. On any exception it logs the cached trip id and coordinate, clears
 * the pause request, shows a full-screen error and passes the exception to the auth error handler.
 */
package app.trip

import common.BindingValue
import timber.log.Timber
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Coord
import no.talrebex.jalritia.model.UipPlatformError
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.ui.trip.TripViewModel

suspend fun endTrip(viewModel: TripViewModel, userLocation: UserLocation, tripId: String?) {
    try {
        // The id is fetched anew here; the tripId argument only appears in the failure log.
        val currentTripId = viewModel.fetchTripId()
        val endTrip = viewModel.tripRepository.tripService.endTrip(currentTripId, userLocation)
        Timber.i(
            "Requested to end Trip#${endTrip.id} at location ${
                endTrip.endLocation?.coordinate
            }."
        )
        viewModel.isPauseRequested.value = false
        // One poll of the ended trip takes the ongoing-trip notification away (TripPollingWorker).
        startTripPolling(viewModel.getApplication(), endTrip)
        viewModel.tripRepository.updateTrip(endTrip)
        endTrip.endLocation?.let { endLocation ->
            viewModel.analyticsEventLogger.logEventWithLabel(
                "Trip",
                "Trip ended at location",
                endLocation.address.orEmpty()
            )
        }
    } catch (exception: Exception) {
        // This is null when the location has no point, so the log then shows null.
        val coordinate = userLocation.asPoint()?.let { Coord.fromPoint(it) }
        Timber.e(
            exception,
            "Could not request to end Trip#$tripId (cached) at location $coordinate (cached)."
        )
        viewModel.isPauseRequested.value = false
        viewModel.actionEvents.value = OpenFullScreenErrorEvent(
            if (exception is UipPlatformError) {
                BindingValue(
                    text = exception.getLocalizedErrorDescription(viewModel.resourcesProvider)
                )
            } else {
                BindingValue(stringResId = R.string.msg_error_message)
            }
        )
        viewModel.authErrorHandler.handle(exception)
    }
}
