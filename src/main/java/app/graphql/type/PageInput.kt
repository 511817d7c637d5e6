package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Written at GeneratedTypeAdapter index 20.
 */
data class PageInput(
    val page: Optional<Int?> = Optional.Absent,
    val perPage: Optional<Int?> = Optional.Absent,
    val order: Optional<String?> = Optional.Absent,
    val orderBy: Optional<String?> = Optional.Absent,
    val showDeleted: Optional<Boolean?> = Optional.Absent,
)
