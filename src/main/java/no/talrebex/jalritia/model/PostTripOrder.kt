/*
 * Builds a PostTripOrder payment document from GraphQL trip order fields through its from factory.
 */
package no.talrebex.jalritia.model

import app.graphql.TripOrderFields

data class PostTripOrder(
    val orderToken: String,
    val amount: Double,
    val orderLines: List<OrderLine>
): PaymentDocument {

    companion object {
        /**
         * A null amount becomes 0.0, and null entries in the remote order lines are dropped before
         * each remaining line is converted.
         */
        fun from(tripOrderFields: TripOrderFields): PostTripOrder {
            return PostTripOrder(
                orderToken = tripOrderFields.token,
                amount = tripOrderFields.amount ?: 0.0,
                orderLines = tripOrderFields.orderLinesFields.orderLines.filterNotNull().map {
                    OrderLine.fromRemote(it)
                }
            )
        }
    }
}
