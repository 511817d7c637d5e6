/*
 * Holds a vehicle reservation; the vehicle, dock group, cancellation and completion time may be
 * absent.
 */
package app.graphql

data class VehicleReservationFields(
    val id: String,
    val vehicle: Vehicle3?,
    val dockGroupId: String?,
    val createdAt: java.util.Date,
    val expiresAt: java.util.Date,
    val cancelledAt: java.util.Date?,
    val completedAt: java.util.Date?
)
