/*
 * Six order payment states plus UNKNOWN__, each constant's rawValue being exactly its own name.
 */
package app.graphql.type

/**
 * Status of an order's payment.
 */
enum class PaymentStatus(
    val rawValue: String,
) {
    CREATED("CREATED"),
    PENDING_PAYMENT("PENDING_PAYMENT"),
    PAYMENT_FAILED("PAYMENT_FAILED"),
    COMPLETED("COMPLETED"),
    CANCELLED("CANCELLED"),
    PENDING_REFUND("PENDING_REFUND"),
    UNKNOWN__("UNKNOWN__"),
    ;
}
