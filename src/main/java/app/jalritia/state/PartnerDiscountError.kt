package app.jalritia.state

import app.graphql.type.PartnerDiscountErrorCode

/**
 * An applyPartnerDiscount error: its message and code.
 */
data class PartnerDiscountError(
    val message: String,
    val errorCode: PartnerDiscountErrorCode,
)
