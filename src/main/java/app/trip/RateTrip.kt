/*
 * Sends the user's star rating for the current trip to the remote data source, then clears loading
 * and shows either the rated or the rate-error info text through signalBars, logging the exception
 * on failure.
 */
package app.trip

import timber.log.Timber
import app.util.prettyPrint
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel

suspend fun TripStateSummaryViewModel.rateTrip(rating: Int) {
    try {
        // With no current trip, a default TripId() is sent.
        tripRepository.remoteDataSource.rateTrip(trip?.id ?: TripId(), rating)
        clearLoading()
        signalBars.value =
            signalBars.value!!.copy(
                infoText = R.string.trip_rating_info_rated,
                infoTextVisible = true
            )
    } catch (e: Exception) {
        Timber.e("Error when rating trip: ${e.prettyPrint()}")
        clearLoading()
        signalBars.value = signalBars.value?.copy(
            infoText = R.string.trip_rating_info_rate_error,
            infoTextVisible = true
        )
    }
}
