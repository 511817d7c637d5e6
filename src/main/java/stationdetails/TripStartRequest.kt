package stationdetails

import no.talrebex.jalritia.model.VehicleCategory

/**
 * A trip the rider starts at the station id, on a vehicle of vehicleCategory.
 */
data class TripStartRequest(
    val id: String,
    val vehicleCategory: VehicleCategory
)
