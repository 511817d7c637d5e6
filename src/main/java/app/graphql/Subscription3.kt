package app.graphql

/**
 * The subscription a trip was started with; only its product is selected.
 */
data class Subscription3(
    val product: Product3?,
) {
    override fun toString(): String = "Subscription(product=$product)"
}
