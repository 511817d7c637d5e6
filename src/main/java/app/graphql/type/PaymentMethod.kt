package app.graphql.type

/**
 * A payment method, as in availablePaymentMethods of a system or an order.
 */
enum class PaymentMethod(
    val rawValue: String,
) {
    CARD("CARD"),
    WALLET("WALLET"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
