/*
 * Pairs a typename with its product fragment; toString labels it Product.
 */
package app.graphql

data class Product2(
    val __typename: String,
    val productFields: ProductFields
) {
    override fun toString(): String = "Product(__typename=${__typename}, productFields=${productFields})"
}
