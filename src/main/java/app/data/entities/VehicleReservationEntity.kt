package app.data.entities

import kotlinx.serialization.Serializable

/**
 * reservationId, createdAt and expiresAt have no default, so decoding fails when any of them is
 * absent.
 */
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
    companion object
}
