package app.jalritia.state

import app.graphql.type.VehicleData

/**
 * A trip as PartialTrip selects it: its state, duration, the vehicle's battery and the rental details.
 */
data class ActiveTripData(
    val id: String,
    val userVehicleState: VehicleData?,
    val duration: Int?,
    val vehicle: Vehicle2?,
    val rentalDetails: RentalDetails2,
)
