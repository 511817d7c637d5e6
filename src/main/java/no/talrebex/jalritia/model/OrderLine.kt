package no.talrebex.jalritia.model

import app.graphql.OrderLine2

data class OrderLine(
    val orderLineTitle: String,
    val totalAmount: Double,
    val type: OrderLineType
) {
    companion object {
        /**
         * The type is matched by the server's raw value; a missing or unknown type is UNKNOWN.
         */
        fun fromRemote(orderLine: OrderLine2) = OrderLine(
            orderLineTitle = orderLine.title,
            totalAmount = orderLine.totalAmount,
            type = OrderLineType.values().firstOrNull { it.name == orderLine.type?.rawValue } ?: OrderLineType.UNKNOWN
        )
    }
}
