/*
 * Holds the order lines of a response; the entries may be null.
 */
package app.graphql

data class OrderLinesFields(
    val orderLines: List<OrderLine2?>
)
