/*
 * Turns a remote vehicle availability error code into an exception that carries the matching app
 * server error code. This lets reservation failures be thrown and caught as ordinary exceptions.
 */
package no.talrebex.jalritia.model

import app.graphql.type.VehicleAvailabilityErrorCode
import timber.log.Timber

data class ReserveVehiclePlatformError(val errorCode: UipPlatformError.ServerErrorCode) : RuntimeException() {
    companion object {
        internal fun fromRemote(vehicleAvailabilityErrorCode: VehicleAvailabilityErrorCode) = ReserveVehiclePlatformError(
            when (vehicleAvailabilityErrorCode) {
                VehicleAvailabilityErrorCode.NO_AVAILABLE_VEHICLES -> UipPlatformError.ServerErrorCode.ERR_NO_VEHICLES_AVAILABLE
                VehicleAvailabilityErrorCode.VEHICLE_NO_LONGER_AVAILABLE -> UipPlatformError.ServerErrorCode.ERR_VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION
                VehicleAvailabilityErrorCode.UNRESPONSIVE_CONTROLLER -> UipPlatformError.ServerErrorCode.ERR_UNRESPONSIVE_CONTROLLER
                else -> {
                    // Any code not listed above is logged at debug level and becomes ERR_GENERIC
                    // instead of failing.
                    Timber.d("No mapping for TripVehicleAvailabilityErrorCode $vehicleAvailabilityErrorCode, fallback to generic.")
                    UipPlatformError.ServerErrorCode.ERR_GENERIC
                }
            }
        )
    }
}
