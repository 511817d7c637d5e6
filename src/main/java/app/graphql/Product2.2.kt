package app.graphql

/**
 * Only id is required; name may be null.
 */
data class Product2(
	val id: String,
	val name: String?
)
