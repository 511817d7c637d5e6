package no.talrebex.jalritia.model

import java.util.Date

/**
 * The user's subscription to a product.
 */
data class Subscription(
    val id: String?,
    val activeFrom: Date?,
    val activeTo: Date?,
    val product: Product?,
    val subscriptionStatus: SubscriptionStatus?
) {
    companion object
}
