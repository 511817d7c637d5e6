package app.jalritia.state

import app.graphql.TripFields

/**
 * A trip, carrying the tripFields fragment.
 */
data class RemoteTripSuccess(
    val __typename: String,
    val tripFields: TripFields,
)
