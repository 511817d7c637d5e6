package app.graphql

/**
 * The user's current vehicle reservation, carrying the vehicleReservationFields fragment.
 */
data class OnVehicleReservation(
    val vehicleReservationFields: VehicleReservationFields,
)
