/*
 * Groups a discount amount, the total discounted, an optional code and an optional partner
 * reference.
 */
package app.graphql

data class DiscountFields(
  val discountAmount: DiscountAmount,
  val totalAmountDiscounted: Double,
  val code: String?,
  val partner: PartnerRef?
)
