/*
 * Turns a remote reservation timing error into an exception. The exception holds an app error code
 * and, when given, the instant the cool-off period ends.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.RemoteReservationTimingError
import app.graphql.type.AvailabilityType
import app.util.dateToInstant
import timber.log.Timber
import kotlinx.datetime.Instant

data class ReserveVehicleTimingError(
    val errorCode: UipPlatformError.ServerErrorCode,
    val coolOffExpiresAt: Instant?
) : RuntimeException() {
    companion object {
        internal fun fromRemote(timingError: RemoteReservationTimingError): ReserveVehicleTimingError {
            val errorCode = when (timingError.code) {
                AvailabilityType.COOLOFF_PERIOD -> UipPlatformError.ServerErrorCode.ERR_RESERVATION_COOLOFF_PERIOD
                else -> {
                    // Any timing code other than COOLOFF_PERIOD is reported as ERR_GENERIC.
                    Timber.d("No mapping for ReservationTimingErrorCode ${timingError.code}, fallback to generic.")
                    UipPlatformError.ServerErrorCode.ERR_GENERIC
                }
            }
            // A null expiresAt stays null. Otherwise dateToInstant converts it, so an expiry can
            // also be attached to a generic code.
            return ReserveVehicleTimingError(errorCode, timingError.expiresAt?.let { dateToInstant(it) })
        }
    }
}
