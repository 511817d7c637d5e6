package app.state

import app.graphql.TripResponseFields

/**
 * The result of starting a trip with a vehicle, carrying the tripResponseFields fragment.
 */
data class TypenameObject(
    val __typename: String,
    val tripResponseFields: TripResponseFields,
)
