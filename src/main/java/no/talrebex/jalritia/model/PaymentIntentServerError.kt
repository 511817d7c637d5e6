package no.talrebex.jalritia.model

import app.graphql.OnPaymentIntentError
import app.graphql.type.PaymentIntentErrorCode

/**
 * The server refused to charge a payment intent, with its message and error code.
 */
class PaymentIntentServerError(
    message: String,
    val errorCode: PaymentIntentErrorCode,
) : RuntimeException(message) {

    companion object {

        fun from(error: OnPaymentIntentError): PaymentIntentServerError = PaymentIntentServerError(error.message, error.errorCode)
    }
}
