package app.jalritia.state

import app.graphql.TripFields

/**
 * A trip, carrying the tripFields fragment.
 */
data class Trip2(
    val typename: String,
    val tripFields: TripFields,
)
