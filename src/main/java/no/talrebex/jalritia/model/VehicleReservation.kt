/*
 * Models a vehicle reservation and maps a remote reservation record into it, turning remote
 * timestamps into instants and the optional vehicle into a Vehicle via Vehicle.fromRemote.
 */
package no.talrebex.jalritia.model

import kotlinx.datetime.Instant
import app.util.toTimestamp as asInstant
import app.graphql.VehicleReservationFields

data class VehicleReservation (
  val reservationId: ReservationId,
  val vehicle: Vehicle? = null,
  val stationId: String? = null,
  val createdAt: Instant,
  val expiresAt: Instant,
  val cancelledAt: Instant? = null,
  val completedAt: Instant? = null
) {
  /**
   * A reservation counts as ended once either its cancellation or its completion time is set;
   * passing expiresAt alone does not end it.
   */
  fun isEnded() : Boolean {
    return cancelledAt != null || completedAt != null
  }

  companion object {
    /**
     * Optional timestamps stay null when the remote value is null instead of being converted.
     */
    fun fromRemote(remote: VehicleReservationFields) = VehicleReservation(
      reservationId = ReservationId(remote.id),
      vehicle = remote.vehicle?.let { vehicle ->
        Vehicle.fromRemote(vehicle.vehicleFields, vehicle.vehicleLocationFields)
      },
      stationId = remote.dockGroupId,
      createdAt = remote.createdAt.asInstant(),
      expiresAt = remote.expiresAt.asInstant(),
      cancelledAt = remote.cancelledAt?.asInstant(),
      completedAt = remote.completedAt?.asInstant()
    )
  }
}
