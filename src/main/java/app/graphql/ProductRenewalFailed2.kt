package app.graphql

/**
 * A failed product renewal: the product that was not renewed.
 */
data class ProductRenewalFailed2(
    val product: ProductInfo,
) {
    override fun toString(): String = "OnProductRenewalFailed(product=$product)"
}
