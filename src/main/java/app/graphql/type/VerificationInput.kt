package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * A phone verification code: written at GeneratedTypeAdapter index 17.
 */
data class VerificationInput(
    val twilioVerificationSid: String,
    val code: String,
    val legalConsents: Optional<List<SystemInput>?> = Optional.Absent,
)
