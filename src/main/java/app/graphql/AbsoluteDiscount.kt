package app.graphql

/**
 * The discount amount when it is an AbsoluteDiscountAmount.
 */
data class AbsoluteDiscount(
    val amount: Double,
)
