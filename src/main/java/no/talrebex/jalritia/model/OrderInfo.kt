package no.talrebex.jalritia.model

import app.graphql.OrderInfoFields
import app.graphql.type.PaymentMethod as PaymentType
import java.util.Date

/**
 * One of the user's orders as the orders list shows it: what it was for, its status, when it was
 * completed and what it cost.
 */
data class OrderInfo(
    val token: String,
    val type: PaymentType,
    val orderStatus: OrderStatus?,
    val date: Date?,
    val itemCost: Double
) {
    /** The order's token, by which receipts and payments name it. */
    val orderToken: String get() = token

    companion object {
        /**
         * A status the app does not know is null; a missing amount is 0.0.
         */
        fun fromRemote(fields: OrderInfoFields) = OrderInfo(
            token = fields.token,
            type = fields.type,
            orderStatus = OrderStatus.entries.firstOrNull { it.name == fields.status?.rawValue },
            date = fields.completedAt,
            itemCost = fields.amount ?: 0.0
        )
    }
}
