package app.state

/**
 * A coordinate; either part may be null.
 */
data class LatLngPair(
    val lat: Double?,
    val lng: Double?,
)
