package no.talrebex.jalritia.model

import app.graphql.SubscriptionFields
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
    companion object {
        /**
         * The state is matched by the server's raw value; a missing or unknown state is UNKNOWN.
         */
        fun from(subscriptionFields: SubscriptionFields) = Subscription(
            id = subscriptionFields.id,
            activeFrom = subscriptionFields.validFrom,
            activeTo = subscriptionFields.validTo,
            product = subscriptionFields.product?.let { Product.from(it.productFields) },
            subscriptionStatus = SubscriptionStatus.values().firstOrNull { it.name == subscriptionFields.state?.rawValue }
                ?: SubscriptionStatus.UNKNOWN
        )
    }
}
