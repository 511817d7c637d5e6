package no.talrebex.jalritia.model

/**
 * The kind of a station: its docks (physical, virtual or both) or, for map markers, the vehicles
 * it serves (bike station or two-wheel stop).
 */
enum class StationType {
    PHYSICAL,
    VIRTUAL,
    HYBRID,
    BIKE_STATION,
    TWO_WHEEL_STOP,
    UNKNOWN
}
