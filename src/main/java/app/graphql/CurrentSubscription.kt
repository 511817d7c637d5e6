/*
 * Holds a typename string paired with a non-null SubscriptionFields value.
 */
package app.graphql

data class CurrentSubscription(
    val __typename: String,
    val subscriptionFields: SubscriptionFields,
)
