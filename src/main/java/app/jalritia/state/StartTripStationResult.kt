package app.jalritia.state

import app.graphql.TripResponseFields

/**
 * The result of starting a trip at a station, carrying the tripResponseFields fragment.
 */
data class StartTripStationResult(
    val typename: String,
    val tripResponseFields: TripResponseFields,
)
