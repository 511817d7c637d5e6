/*
 * Pairs a typename with SubscriptionFields, and its toString reports the class as Subscription.
 */
package app.graphql

data class Subscription2(
    val __typename: String,
    val subscriptionFields: SubscriptionFields,
) {
    override fun toString(): String =
        "Subscription(__typename=$__typename, subscriptionFields=$subscriptionFields)"
}
