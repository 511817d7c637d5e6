package app.graphql

import app.graphql.type.MaxVehicleCountErrorCode

/**
 * A trip refused because the user already has the maximum number of vehicles.
 */
data class MaxVehicleCountError(
    val maxVehicleCountErrorCode: MaxVehicleCountErrorCode,
    val currentVehicleCount: Int,
    val maxVehicleCount: Int,
) {
    override fun toString(): String = "OnTripMaxVehicleCountError(maxVehicleCountErrorCode=$maxVehicleCountErrorCode, currentVehicleCount=$currentVehicleCount, maxVehicleCount=$maxVehicleCount)"
}
