/*
 * Pairs a subscription error code with the ID of the subscription it concerns.
 */
package app.graphql

import app.graphql.type.SubscriptionErrorCode

data class OnTripSubscriptionError(
    val subscriptionErrorCode: SubscriptionErrorCode,
    val subscriptionId: String
)
