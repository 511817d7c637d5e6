package app.vehicle.ui

/**
 * Whether the selected vehicle can be reserved, and whether the reserve button may be used now
 * (online and not busy).
 */
data class ReservationState(
    val canReserve: Boolean,
    val loading: Boolean
)
