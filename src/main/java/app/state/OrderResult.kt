package app.state

import app.jalritia.state.OrderFragment

/** An order as its fields fragment reads it. */
typealias Order = OrderFragment

/**
 * placeSubscriptionOrder's answer, a union: the order, or the error the server refused it with.
 */
data class OrderResult(
    val __typename: String,
    val order: Order?,
    val subscriptionOrderError: SubscriptionOrderError?,
)

/** Why the server refused to place the order. */
data class SubscriptionOrderError(
    val message: String,
    val description: String?,
)
