/*
 * Holds a typename plus optional absolute and relative discount variants.
 */
package app.graphql

data class DiscountAmount(
	val __typename: String,
	val onAbsoluteDiscountAmount: AbsoluteDiscount?,
	val onRelativeDiscountAmount: RelativeDiscount?
)
