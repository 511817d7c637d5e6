package no.talrebex.jalritia.model

import app.graphql.OrderLine2
import app.graphql.SubscriptionOrderFields

/**
 * An order for a product, before it is paid: its lines, its total, the discount on it and the
 * payment methods it may be paid with.
 */
data class SubscriptionOrder(
    val orderId: String,
    val amount: Double?,
    val discount: Discount?,
    val orderLines: List<SubscriptionOrderLine>,
    val availablePaymentMethods: List<PaymentMethodType>,
) {
    companion object {
        fun from(fields: SubscriptionOrderFields) = SubscriptionOrder(
            orderId = fields.id,
            amount = fields.amount,
            discount = fields.discount?.let { Discount.from(it.discountFields) },
            orderLines = fields.orderLinesFields.orderLines.filterNotNull().map { SubscriptionOrderLine.from(it) },
            availablePaymentMethods = fields.availablePaymentMethods.orEmpty().map { PaymentMethodType.from(it) },
        )
    }
}

/** One line of an order, with the discount on it. */
data class SubscriptionOrderLine(
    val orderLineTitle: String,
    val totalAmount: Double,
    val type: OrderLineType,
    val discount: Discount?,
) {
    companion object {
        fun from(line: OrderLine2) = OrderLine.fromRemote(line).let {
            SubscriptionOrderLine(it.orderLineTitle, it.totalAmount, it.type, line.discount?.let { d -> Discount.from(d.discountFields) })
        }
    }
}
