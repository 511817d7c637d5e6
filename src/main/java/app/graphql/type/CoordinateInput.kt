package app.graphql.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * A located position with its accuracy: written at GeneratedTypeAdapter index 8.
 */
data class CoordinateInput(
    val coordinate: LocationInput,
    val accuracy: Optional<Double?> = Optional.Absent,
    val altitude: Optional<Double?> = Optional.Absent,
    val generatedAt: Optional<Date?> = Optional.Absent,
)
