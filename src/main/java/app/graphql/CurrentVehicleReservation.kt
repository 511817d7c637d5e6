/*
 * Holds a typename string paired with a non-null OnVehicleReservation value.
 */
package app.graphql

data class CurrentVehicleReservation(
    val __typename: String,
    val onVehicleReservation: OnVehicleReservation,
)
