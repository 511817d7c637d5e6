package app.trip

/**
 * Opens the trip starting screen under its fixed fragment tag.
 */
data class TripStartingInfo(
    val tag: String = "TripStarting"
)
