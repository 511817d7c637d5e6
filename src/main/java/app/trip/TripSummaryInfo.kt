/*
 * Pairs a trip id with a tag that defaults to a fixed completion message.
 */
package app.trip

import no.talrebex.jalritia.model.TripId

data class TripSummaryInfo(
    val tripId: TripId,
    val tag: String = "Trip completed successfully"
)
