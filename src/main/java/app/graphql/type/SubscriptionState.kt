package app.graphql.type

/**
 * State of a subscription.
 */
enum class SubscriptionState(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
