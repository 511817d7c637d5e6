package app.jalritia.state

/**
 * A dock group's coordinate; either part may be null.
 */
data class Location2(
    val lat: Double?,
    val lng: Double?,
)
