/*
 * Error codes a trip subscription error can carry, each with its raw string.
 */
package app.graphql.type

/**
 * Error code of TripSubscriptionError.
 */
enum class SubscriptionErrorCode(
    val rawValue: String,
) {
    SUBSCRIPTION_INACTIVE("SUBSCRIPTION_INACTIVE"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
