/*
 * Holds a payment error code with optional expiry and last-four text; toString prints them under
 * the OnTripPaymentMethodError label.
 */
package app.graphql

import app.graphql.type.PaymentErrorCode

data class PaymentMethodError(
    val paymentErrorCode: PaymentErrorCode,
    val expiredAt: String?,
    val last4: String?,
) {
    override fun toString(): String = "OnTripPaymentMethodError(paymentErrorCode=$paymentErrorCode, expiredAt=$expiredAt, last4=$last4)"
}
