package app.graphql

/**
 * An order's discount, of which only the total discounted amount is selected.
 */
data class Discount4(
    val totalAmountDiscounted: Double,
) {
    override fun toString(): String = "Discount(totalAmountDiscounted=$totalAmountDiscounted)"
}
