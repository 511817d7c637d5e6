/*
 * Holds a typename string alongside the discountFields it wraps.
 */
package app.graphql

data class Discount2(
	val __typename: String,
	val discountFields: DiscountFields
)
