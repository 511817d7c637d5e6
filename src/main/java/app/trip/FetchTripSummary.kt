/*
 * Lets callers fetch a trip summary by delegating to loadSummary.
 */
package app.trip

import no.talrebex.jalritia.model.TripId
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel

suspend fun TripStateSummaryViewModel.fetchTripSummary(tripId: TripId) {
    loadSummary(tripId)
}
