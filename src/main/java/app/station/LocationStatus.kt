package app.station

/** How far the user's location can be trusted for a station check, best first. */
enum class LocationStatus {
    LOCATION_OK,
    LOCATION_UNKNOWN,
    LOCATION_NOT_FRESH,
    LOCATION_NOT_ACCURATE,
}
