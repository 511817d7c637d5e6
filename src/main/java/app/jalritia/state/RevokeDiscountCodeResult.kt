package app.jalritia.state

import app.graphql.SubscriptionOrderFields

/**
 * The order after revoking the discount code, carrying the subscriptionOrderFields fragment.
 */
data class RevokeDiscountCodeResult(
    val typename: String,
    val subscriptionOrderFields: SubscriptionOrderFields,
)
