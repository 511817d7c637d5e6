package app.graphql

/**
 * The connectionPriceMatricesFields fragment: a product's price matrices by vehicle category.
 */
data class ConnectionPriceMatricesFields(
    val connectionPriceMatrixes: List<ConnectionPriceMatrix>?,
)
