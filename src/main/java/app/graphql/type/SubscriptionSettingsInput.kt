package app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Written at GeneratedTypeAdapter index 22.
 */
data class SubscriptionSettingsInput(
    val info: Optional<Boolean?> = Optional.Absent,
    val autoRenew: Optional<Boolean?> = Optional.Absent,
    val allowCharges: Optional<Boolean?> = Optional.Absent,
)
