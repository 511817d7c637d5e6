package app.map

/** The vehicle icon a free vehicle's marker uses. */
enum class VehicleMarkerType {
    BIKE,
    BIKE_ELECTRIC,
    BIKE_WITH_CHILDSEAT,
    BIKE_WITH_CHILDSEAT_ELECTRIC,
}
