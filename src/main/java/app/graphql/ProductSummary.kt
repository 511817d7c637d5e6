package app.graphql

/**
 * A product's id and price.
 */
data class ProductSummary(
    val id: String,
    val price: Double?,
) {
    override fun toString(): String = "Product(id=$id, price=$price)"
}
