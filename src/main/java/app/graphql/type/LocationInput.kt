package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * A coordinate: written at GeneratedTypeAdapter index 0.
 */
data class LocationInput(
    val lat: Optional<Double?> = Optional.Absent,
    val lng: Optional<Double?> = Optional.Absent,
)
