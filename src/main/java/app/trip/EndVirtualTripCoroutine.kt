/*
 * Extension on TripViewModel that ends the current trip virtually at the given station, following
 * the same success path as endTrip but logging the end station id to analytics. On failure, only
 * an ERR_NO_AVAILABLE_DOCKS platform error shows its own localized description. Every other
 * exception, including other platform errors, shows the generic error message.
 */
package app.trip

import common.BindingValue
import timber.log.Timber
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.UipPlatformError
import no.talrebex.jalritia.model.UipPlatformError.ServerErrorCode.ERR_NO_AVAILABLE_DOCKS
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.ui.trip.TripViewModel

suspend fun TripViewModel.endVirtualTrip(stationId: String, location: UserLocation, tripId: String?) {
    try {
        // As in endTrip, the freshly fetched id is used; tripId only feeds the failure log.
        val currentTripId = fetchTripId()
        val endTrip = tripRepository.tripService.endVirtualTrip(currentTripId, stationId, location)
        Timber.i("Requested to end Trip#${endTrip.id} at Station#$stationId virtually.")
        isPauseRequested.value = false
        // One poll of the ended trip takes the ongoing-trip notification away (TripPollingWorker).
        startTripPolling(getApplication(), endTrip)
        tripRepository.updateTrip(endTrip)
        // Analytics is skipped when the returned trip has no end station id.
        endTrip.endStationId
            ?.let {
                analyticsEventLogger.logEventWithLabel(
                    "Trip",
                    "Trip ended in virtual dock",
                    it
                )
            }
    } catch (exception: Exception) {
        Timber.e(
            exception,
            "Could not request to end ${"Trip#"}$tripId (cached) at ${"Station#"}$stationId virtually."
        )
        isPauseRequested.value = false
        actionEvents.value = OpenFullScreenErrorEvent(
            if (exception is UipPlatformError && exception.serverErrorCode == ERR_NO_AVAILABLE_DOCKS) {
                BindingValue(
                    text = exception.getLocalizedErrorDescription(resourcesProvider)
                )
            } else {
                BindingValue(stringResId = R.string.msg_error_message)
            }
        )
        authErrorHandler.handle(exception)
    }
}
