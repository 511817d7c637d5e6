package app.jalritia.state

import app.graphql.UserFields

/**
 * The current user with the id of the current trip, if any.
 */
data class CurrentTripQuery(
    val typename: String,
    val currentTrip: IdData?,
    val user: UserFields,
)
