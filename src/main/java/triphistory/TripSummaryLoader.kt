package triphistory

import Ya.b_2
import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel

suspend fun TripHistoryViewModel.loadTripSummary() {
    try {
        val systemId = userRepository.getSystemId()
        val personalSummary = userRepository.fetchPersonalSummary(systemId)
        b_2.a.a("Fetched trips history summary.")

        // Only the two counts change, and the other fields are kept. summaryState must already
        // hold a value, or !! throws.
        summaryState.k(
            summaryState.d()!!.copy(
                totalTripCountText = personalSummary.tripCount.toString(),
                totalStationsVisitedCountText = personalSummary.stationsVisited.toString()
            )
        )
    } catch (e: Exception) {
        // Any failure, including reading the system id, replaces both counts with "-".
        b_2.a.p(e, "Fetching trips history summary failed.")
        summaryState.k(
            summaryState.d()!!.copy(
                totalTripCountText = "-",
                totalStationsVisitedCountText = "-"
            )
        )
    }
}
