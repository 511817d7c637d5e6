/*
 * Holds a product id together with an optional numeric price.
 */
package app.graphql

data class Product1(
	val id: String,
	val price: Double?
)
