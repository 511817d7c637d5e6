package app.jalritia.state

import app.graphql.type.ReservationLimitErrorCode

/**
 * The user may reserve no more now: one reservation at a time, or maxReservationsCount a day.
 */
data class RemoteReservationLimitError(
    val code: ReservationLimitErrorCode,
    val maxReservationsCount: Int?,
)
