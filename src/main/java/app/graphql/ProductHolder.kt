package app.graphql

/**
 * A pending product renewal: the product to renew.
 */
data class ProductHolder(
    val product: Product4,
) {
    override fun toString(): String = "OnProductRenewalPending(product=$product)"
}
