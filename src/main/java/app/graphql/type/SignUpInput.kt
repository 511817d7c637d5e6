package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Written at GeneratedTypeAdapter index 1.
 */
data class SignUpInput(
    val phoneNumber: String,
    val mode: VerificationMode,
    val legalConsents: Optional<List<SystemInput>?> = Optional.Absent,
)
