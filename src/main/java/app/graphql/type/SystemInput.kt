package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * A legal consent answer: written at GeneratedTypeAdapter index 7.
 */
data class SystemInput(
    val type: SystemType,
    val enforcement: EnforcementType,
    val accepted: Optional<Boolean?> = Optional.Absent,
)
