package app.graphql.type

/**
 * Status of an order's payment.
 */
enum class PaymentStatus(
    val rawValue: String,
) {
    UNKNOWN__("UNKNOWN__"),
    ;
}
