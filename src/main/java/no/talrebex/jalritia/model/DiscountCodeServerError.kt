/*
 * Exception for a rejected discount code that maps its server code to a message.
 */
package no.talrebex.jalritia.model

import no.talrebex.jalritia.R

import app.jalritia.state.OnDiscountCodeError

import app.graphql.type.DiscountErrorCode

class DiscountCodeServerError(
    message: String,
    val errorCode: DiscountErrorCode,
) : RuntimeException(message) {

    /**
     * String resource id for the message; any code not listed, including the generic one, falls
     * back to the unknown-error text.
     */
    val localizedDiscountMessage: Int
        get() = when (errorCode) {
            DiscountErrorCode.ERR_DISCOUNT_NOT_ALLOWED -> R.string.error_discount_code_not_allowed
            DiscountErrorCode.ERR_DISCOUNT_MISSING -> R.string.error_discount_code_enter_valid
            DiscountErrorCode.ERR_DISCOUNT_INVALID -> R.string.error_discount_code_invalid
            DiscountErrorCode.ERR_DISCOUNT_EXPIRED -> R.string.error_discount_code_expired
            else -> R.string.error_discount_unknown
        }

    /**
     * True only for the generic code, letting callers treat it apart from the specific ones.
     */
    val isGenericDiscountError: Boolean
        get() = errorCode == DiscountErrorCode.ERR_DISCOUNT

    companion object {

        fun from(error: OnDiscountCodeError): DiscountCodeServerError = DiscountCodeServerError(error.message, error.errorCode)
    }
}
