/*
 * Wraps one non-null Subscription2 value under the subscription property.
 */
package app.graphql

data class OnChargeCompletedSubscription(
    val subscription: Subscription2,
)
