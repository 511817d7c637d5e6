package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Written at GeneratedTypeAdapter index 25.
 */
data class ReturnInput(
    val subscriptionId: String,
    val vehicleId: String,
    val location: Optional<CoordinateInput?> = Optional.Absent,
)
