/*
 * Holds an order's typename, token and optional amount, plus the OrderLinesFields read from the
 * same object.
 */
package app.graphql

data class TripOrderFields(
  val typename: String,
  val token: String,
  val amount: Double?,
  val orderLinesFields: OrderLinesFields
) {
  override fun toString(): String =
    "TripOrderFields(__typename=$typename, token=$token, amount=$amount, orderLinesFields=$orderLinesFields)"
}
