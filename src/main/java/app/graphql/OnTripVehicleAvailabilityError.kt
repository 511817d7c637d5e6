/*
 * Pairs a vehicle-availability error code with an optional vehicle id.
 */
package app.graphql

import app.graphql.type.VehicleAvailabilityErrorCode

data class OnTripVehicleAvailabilityError(
	val vehicleAvailabilityErrorCode: VehicleAvailabilityErrorCode,
	val vehicleId: String?
)
