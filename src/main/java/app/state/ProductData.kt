package app.state

import app.graphql.ProductRefFields

/** A product answer: the product, or null when there is none. */
data class ProductData(
    val product: ProductRef?,
)

/** A product by its reference fields. */
data class ProductRef(
    val typename: String,
    val productRefFields: ProductRefFields,
)
