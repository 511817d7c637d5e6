package no.talrebex.jalritia.model

/** Directions to a coordinate, travelled in the given mode. */
data class MapUriData(
    val coordinate: Coord,
    val directionsMode: DirectionsMode,
)
