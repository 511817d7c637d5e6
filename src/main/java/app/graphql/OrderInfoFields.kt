/*
 * Holds an order's payment details: a required token and type, with amount, status, completion
 * time, available methods and discount all nullable.
 */
package app.graphql

import app.graphql.type.PaymentStatus
import app.graphql.type.PaymentMethod as PaymentType

data class OrderInfoFields(
    val token: String,
    val amount: Double?,
    val type: PaymentType,
    val status: PaymentStatus?,
    val completedAt: java.util.Date?,
    val availablePaymentMethods: List<PaymentType>?,
    val discount: Discount4?
)
