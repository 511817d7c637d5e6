/*
 * Converts a remote reservation limit error into an exception that carries a server error code and
 * an optional maximum reservation count.
 */
package no.talrebex.jalritia.model

import timber.log.Timber

import app.jalritia.state.RemoteReservationLimitError

import no.talrebex.jalritia.model.UipPlatformError.ServerErrorCode

import app.graphql.type.ReservationLimitErrorCode

/**
 * Reservation limit error that contains the [ServerErrorCode] and the maximum reservation count.
 */
data class ReserveVehicleLimitError(
    val errorCode: ServerErrorCode,
    val maxReservationsCount: Int?
) : RuntimeException() {
    companion object {
        internal fun fromRemote(limitError: RemoteReservationLimitError): ReserveVehicleLimitError {
            val reservationErrorCode = limitError.code
            // USER_ALREADY_HAS_RESERVATION and DAILY_LIMIT_REACHED get their own server codes; any
            // other remote code logs a warning and becomes ERR_GENERIC.
            val errorCode = when (reservationErrorCode) {
                ReservationLimitErrorCode.USER_ALREADY_HAS_RESERVATION -> ServerErrorCode.ERR_USER_ALREADY_HAS_RESERVATION
                ReservationLimitErrorCode.DAILY_LIMIT_REACHED -> ServerErrorCode.ERR_RESERVATIONS_DAILY_LIMIT
                else -> {
                    Timber.w("No mapping for ReservationLimitErrorCode $reservationErrorCode, fallback to generic.")
                    ServerErrorCode.ERR_GENERIC
                }
            }
            // maxReservationsCount is passed through unchanged, even for the generic fallback, and
            // may be null.
            return ReserveVehicleLimitError(errorCode, limitError.maxReservationsCount)
        }
    }
}
