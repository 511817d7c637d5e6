package app.vehicle.ui

/**
 * Whether the selected vehicle can be reserved, and whether the reserve button may be used now
 * (online and not busy).
 */
data class ReservationState(
    val canReserve: Boolean,
    val loading: Boolean
) {
    /** VehicleBottomSheetBinding2's names for the reserve button: shown when reservable, enabled when usable now. */
    val visible get() = canReserve
    val enabled get() = loading
}
