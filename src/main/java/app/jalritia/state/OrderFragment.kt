package app.jalritia.state

import app.graphql.SubscriptionOrderFields

/**
 * An order, carrying the subscriptionOrderFields fragment.
 */
data class OrderFragment(
    val __typename: String,
    val subscriptionOrderFields: SubscriptionOrderFields,
)
