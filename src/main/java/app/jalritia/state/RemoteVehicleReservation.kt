package app.jalritia.state

import app.graphql.VehicleReservationFields

/**
 * The reservation reserveVehicle made, carrying the vehicleReservationFields fragment.
 */
data class RemoteVehicleReservation(
    val vehicleReservation: VehicleReservationFields,
)
