/*
 * Converts a server discount into an app model, noting whether the amount is absolute or relative.
 */
package no.talrebex.jalritia.model

import app.graphql.DiscountFields

data class Discount(
    val discountType: DiscountType,
    val discountAmount: Double,
    val totalAmountDiscounted: Double,
    val code: String?,
    val partnerId: PartnerId?,
) {
    companion object {
        fun from(remoteDiscount: DiscountFields): Discount {
            // Stays absolute unless the relative branch below changes it, so unknown kinds end up
            // absolute with amount 0.0.
            var discountType = DiscountType.ABSOLUTE
            // The remote type name picks which nullable fragment is read; the not-null assertion
            // throws if that fragment is missing.
            val discountAmount = when (remoteDiscount.discountAmount.__typename) {
                "AbsoluteDiscountAmount" -> remoteDiscount.discountAmount.onAbsoluteDiscountAmount!!.amount
                "RelativeDiscountAmount" -> {
                    discountType = DiscountType.RELATIVE
                    remoteDiscount.discountAmount.onRelativeDiscountAmount!!.amount
                }
                else -> 0.0
            }

            // No partner or a null partner id both yield a null partnerId.
            val remotePartnerId = remoteDiscount.partner?.let { partnerRef ->
                partnerRef.id.takeIf { partnerId -> partnerId != null }
            }
            val partnerId = remotePartnerId?.let { partnerId -> PartnerId.from(partnerId) }
            return Discount(discountType, discountAmount, remoteDiscount.totalAmountDiscounted, remoteDiscount.code, partnerId)
        }
    }
}
