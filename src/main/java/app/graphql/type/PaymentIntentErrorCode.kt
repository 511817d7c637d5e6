package app.graphql.type

/**
 * Error code of PaymentIntentError.
 */
enum class PaymentIntentErrorCode(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
