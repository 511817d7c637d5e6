/*
 * Holds a vehicle reservation in which the id and the creation and expiry instants are required,
 * while the vehicle, the station and the cancel and complete instants default to null. The
 * internal constructor takes the id as a plain string and wraps it in ReservationIdEntity once
 * checkSeen passes.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.datetime.Instant as ScheduledDateTime

@Serializable
data class VehicleReservationEntity(
  val reservationId: ReservationIdEntity,
  val vehicle: VehicleEntity? = null,
  val stationId: String? = null,
  val createdAt: ScheduledDateTime,
  val expiresAt: ScheduledDateTime,
  val cancelledAt: ScheduledDateTime? = null,
  val completedAt: ScheduledDateTime? = null
) {
    // Used by VehicleReservationEntitySerializer: reservationId, createdAt and expiresAt are
    // required (bits 0, 3 and 4 of seen1), the others are null when absent.
    internal constructor(
        seen1: Int,
        reservationId: String?,
        vehicle: VehicleEntity?,
        stationId: String?,
        createdAt: ScheduledDateTime?,
        expiresAt: ScheduledDateTime?,
        cancelledAt: ScheduledDateTime?,
        completedAt: ScheduledDateTime?
    ) : this(
        checkSeen(seen1).let { ReservationIdEntity(reservationId!!) },
        vehicle,
        stationId,
        createdAt!!,
        expiresAt!!,
        cancelledAt,
        completedAt
    )

    companion object
}

/**
 * Mask 25 is binary 11001; for example, seen1 = 9 lacks bit 4, so 9 and 25 = 9, which is not 25,
 * and it throws. Because it runs in the first constructor argument, before any !!, missing fields
 * raise this exception rather than a null-pointer error.
 */
private fun checkSeen(seen1: Int) {
    if (25 != (seen1 and 25)) {
        throwMissingFieldException(seen1, 25, VehicleReservationEntitySerializer.descriptor)
    }
}

