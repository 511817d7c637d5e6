/*
 * Pairs a discount code error's message with its typed error code.
 */
package app.jalritia.state

import app.graphql.type.DiscountErrorCode

data class OnDiscountCodeError(
    val message: String,
    val errorCode: DiscountErrorCode
)
