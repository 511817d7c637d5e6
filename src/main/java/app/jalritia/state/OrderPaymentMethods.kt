package app.jalritia.state

import app.graphql.type.PaymentMethod

/**
 * An order's id and the payment methods it may be paid with.
 */
data class OrderPaymentMethods(
    val id: String,
    val availablePaymentMethods: List<PaymentMethod?>?,
)
