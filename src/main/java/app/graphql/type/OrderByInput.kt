package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Written at GeneratedTypeAdapter index 6.
 */
data class OrderByInput(
    val orderBy: Optional<LocationServiceState?> = Optional.Absent,
    val orderDirection: Optional<PlatformTextStyle?> = Optional.Absent,
)
