package app.jalritia.state

/**
 * The result of applying a partner discount: the order or the error, as the typename says.
 */
data class PartnerDiscountResult(
    val __typename: String,
    val order: OrderFragment?,
    val partnerDiscountError: PartnerDiscountError?,
)
