package app.graphql

import java.util.Date

/**
 * A scheduled product renewal: the product and when it renews.
 */
data class ProductRenewalScheduled2(
    val product: ProductSummary,
    val scheduledAt: Date,
) {
    override fun toString(): String = "OnProductRenewalScheduled(product=$product, scheduledAt=$scheduledAt)"
}
