package app.jalritia.state

/**
 * A coordinate; either part may be null.
 */
data class LatLngData(
    val lat: Double?,
    val lng: Double?,
)
