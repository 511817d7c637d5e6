/*
 * Stored status of a subscription; SubscriptionEntity defaults it to UNKNOWN.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionCode {
    UNKNOWN,
    PENDING,
    ACTIVATED,
    DISABLED
}
