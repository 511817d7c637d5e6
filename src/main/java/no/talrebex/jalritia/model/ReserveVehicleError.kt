/*
 * Turns a failed remote reservation response into a ReserveVehicleError by choosing a concrete
 * exception from the response's type string.
 */
package no.talrebex.jalritia.model

import timber.log.Timber

import app.jalritia.state.RemoteReserveVehicleResponse

import no.talrebex.jalritia.model.UipPlatformError.ServerErrorCode

data class ReserveVehicleError(val error: RuntimeException) :
    ReserveVehicleResponse() {
    companion object {
        fun fromRemote(response: RemoteReserveVehicleResponse): ReserveVehicleError {
            val reservationErrorType = response.type
            // Each known type reads its matching nullable field with !!, so a response whose field
            // is null for its type throws a NullPointerException; an unknown type logs a warning
            // and becomes a generic platform error.
            val error: RuntimeException = when (reservationErrorType) {
                "ReservationLimitError" -> ReserveVehicleLimitError.fromRemote(response.reservationLimitError!!)

                "ReservationTimingError" -> ReserveVehicleTimingError.fromRemote(response.reservationTimingError!!)

                "TripVehicleAvailabilityError" -> {
                    val platformError =
                        response.tripVehicleAvailabilityError!!
                    // Only the availability error code is passed on; other fields of the
                    // availability error are dropped.
                    ReserveVehiclePlatformError.fromRemote(platformError.availabilityErrorCode)
                }

                else -> {
                    Timber.w("Fallback reservation error type $reservationErrorType to generic.")
                    ReserveVehiclePlatformError(ServerErrorCode.ERR_GENERIC)
                }
            }

            return ReserveVehicleError(error)
        }
    }
}
