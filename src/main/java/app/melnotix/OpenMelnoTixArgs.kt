/*
 * Bundles the trip id and vehicle id needed to open the damage report flow.
 */
package app.melnotix

import no.talrebex.jalritia.model.TripId

data class OpenMelnoTixArgs(
    val tripId: TripId,
    val vehicleId: String
)
