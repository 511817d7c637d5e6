package app.jalritia.state

/**
 * The current user, of whom only the current vehicle reservation is selected.
 */
data class CurrentUser3(
    val currentVehicleReservation: CurrentVehicleReservation?,
)
