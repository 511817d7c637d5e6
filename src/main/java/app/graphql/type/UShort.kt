package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * A limit and offset: written at GeneratedTypeAdapter index 9.
 */
data class UShort(
    val limit: Optional<Int?> = Optional.Absent,
    val offset: Optional<Int?> = Optional.Absent,
)
