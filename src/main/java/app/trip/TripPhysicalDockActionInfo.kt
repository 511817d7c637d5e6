package app.trip

/**
 * Opens the physical dock action screen under its fixed fragment tag.
 */
data class TripPhysicalDockActionInfo(
    val tag: String = "TripPhysicalDockAction"
)
