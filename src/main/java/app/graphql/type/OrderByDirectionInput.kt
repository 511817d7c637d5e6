package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Written at GeneratedTypeAdapter index 13.
 */
data class OrderByDirectionInput(
    val orderBy: Optional<SeparatorViewHolder?> = Optional.Absent,
    val orderDirection: Optional<PlatformTextStyle?> = Optional.Absent,
)
