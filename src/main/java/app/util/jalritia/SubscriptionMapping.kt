package app.util.jalritia

import app.data.entities.SubscriptionCode
import no.talrebex.jalritia.model.SubscriptionStatus

/**
 * The stored code of a subscription status; UNKNOWN stays UNKNOWN.
 */
internal fun SubscriptionStatus.toEntity(): SubscriptionCode = when (this) {
    SubscriptionStatus.PENDING -> SubscriptionCode.PENDING
    SubscriptionStatus.ACTIVATED -> SubscriptionCode.ACTIVATED
    SubscriptionStatus.DISABLED -> SubscriptionCode.DISABLED
    SubscriptionStatus.UNKNOWN -> SubscriptionCode.UNKNOWN
}
