/*
 * Pairs a required message string with a PaymentIntentErrorCode value.
 */
package app.graphql

import app.graphql.type.PaymentIntentErrorCode

data class OnPaymentIntentError(
    val message: String,
    val errorCode: PaymentIntentErrorCode,
)
