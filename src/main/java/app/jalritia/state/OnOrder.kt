/*
 * Holds an order's GraphQL type name together with its subscription order fields.
 */
package app.jalritia.state

import app.graphql.SubscriptionOrderFields

data class OnOrder(
    val __typename: String,
    val subscriptionOrderFields: SubscriptionOrderFields
)
