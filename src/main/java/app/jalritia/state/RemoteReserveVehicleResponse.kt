package app.jalritia.state

/**
 * The reserveVehicle union: a VehicleReservation, or one of the errors the platform turns the
 * reservation down with. Only the branch that __typename names is set.
 */
data class RemoteReserveVehicleResponse(
    val __typename: String,
    val asVehicleReservation: RemoteVehicleReservation?,
    val reservationLimitError: RemoteReservationLimitError?,
    val reservationTimingError: RemoteReservationTimingError?,
    val tripVehicleAvailabilityError: OnTripVehicleAvailabilityError?,
) {
    /** The error's type name, which ReserveVehicleError picks the error by. */
    val type: String get() = __typename
}
