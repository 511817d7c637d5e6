package app.jalritia.state

import app.graphql.TripFields

/**
 * The ended trip, carrying the tripFields fragment.
 */
data class EndTripResult(
    val typename: String,
    val tripFields: TripFields,
)
