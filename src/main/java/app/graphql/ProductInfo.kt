/*
 * Holds a required product id and an optional name string.
 */
package app.graphql

data class ProductInfo(
	val id: String,
	val name: String?
)
