package app.map

/** What the map's bottom card shows: nothing, the selected station or the selected vehicle. */
enum class MapMode {
    HIDDEN,
    STATION,
    VEHICLE,
}
