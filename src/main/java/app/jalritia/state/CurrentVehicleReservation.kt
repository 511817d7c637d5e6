/*
 * Pairs the reservation's GraphQL type name with its fragment-parsed reservation fields.
 */
package app.jalritia.state

import app.graphql.VehicleReservationFields

data class CurrentVehicleReservation(
    val __typename: String,
    val vehicleReservationFields: VehicleReservationFields
)
