package app.graphql

/**
 * The discount amount when it is a RelativeDiscountAmount.
 */
data class RelativeDiscount(
    val amount: Double,
)
