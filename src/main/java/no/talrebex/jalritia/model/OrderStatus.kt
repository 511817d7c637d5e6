/*
 * Order states, from creation through payment to cancellation or refund.
 */
package no.talrebex.jalritia.model

enum class OrderStatus {
    CREATED,
    PENDING_PAYMENT,
    PAYMENT_FAILED,
    COMPLETED,
    CANCELLED,
    PENDING_REFUND
}
