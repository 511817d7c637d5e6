/*
 * Fills the trip count and stations visited fields of the summary state from the user's personal
 * summary, which is looked up by system id. Both outcomes copy the current state, so summaryState
 * must already hold a value before this runs.
 */
package triphistory

import timber.log.Timber
import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel

suspend fun TripHistoryViewModel.loadTripSummary() {
    try {
        val systemId = userRepository.getSystemId()
        val personalSummary = userRepository.fetchPersonalSummary(systemId)
        Timber.d("Fetched trips history summary.")

        summaryState.setValue(
            summaryState.value!!.copy(
                totalTripCountText = personalSummary.tripCount.toString(),
                totalStationsVisitedCountText = personalSummary.stationsVisited.toString()
            )
        )
    } catch (e: Exception) {
        Timber.w(e, "Fetching trips history summary failed.")
        // A failure in either fetch shows a dash for both counts.
        summaryState.setValue(
            summaryState.value!!.copy(
                totalTripCountText = "-",
                totalStationsVisitedCountText = "-"
            )
        )
    }
}
