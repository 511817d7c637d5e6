/*
 * Describes one order line: its amount, title, optional type and optional discount.
 */
package app.graphql

import app.graphql.type.OrderLineType2

data class OrderLine2(
	val totalAmount: Double,
	val title: String,
	val type: OrderLineType2?,
	val discount: Discount2?
)
