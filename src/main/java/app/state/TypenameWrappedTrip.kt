package app.state

import app.graphql.TripFields

/**
 * A trip, carrying the tripFields fragment.
 */
data class TypenameWrappedTrip(
    val __typename: String,
    val tripFields: TripFields,
)
