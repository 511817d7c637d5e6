/*
 * Pairs a typename with ProductFields, and its toString prints the name as Product.
 */
package app.graphql

data class Product3(
    val __typename: String,
    val productFields: ProductFields,
) {
    override fun toString(): String =
        "Product(__typename=$__typename, productFields=$productFields)"
}
