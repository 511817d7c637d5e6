package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * A damage report: written at GeneratedTypeAdapter index 21.
 */
data class IllustrationType(
    val vehicleId: String,
    val tripId: Optional<String?> = Optional.Absent,
    val damageTypeIds: Optional<List<String>?> = Optional.Absent,
    val comment: Optional<String?> = Optional.Absent,
)
