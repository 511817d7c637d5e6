/*
 * Holds a subscription order: its __typename and id, an optional discount, amount and payment
 * method list, and the OrderLinesFields fragment read from the same JSON object. equals, hashCode
 * and toString cover all six values.
 */
package app.graphql

import app.graphql.type.PaymentMethod as AvailablePaymentMethod

class SubscriptionOrderFields(
        val typename: String,
        val id: String,
        val discount: Discount?,
        val amount: Double?,
        val availablePaymentMethods: List<AvailablePaymentMethod?>?,
        val orderLinesFields: OrderLinesFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionOrderFields) return false
        if (typename != other.typename) return false
        if (id != other.id) return false
        if (discount != other.discount) return false
        if (amount != other.amount) return false
        // List equality compares elements in order, including null entries.
        if (availablePaymentMethods != other.availablePaymentMethods) return false
        if (orderLinesFields != other.orderLinesFields) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        // Null fields add 0. For example, with discount and amount both null, result becomes 961 ×
        // the value after id before the list term is added.
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (availablePaymentMethods?.hashCode() ?: 0)
        result = 31 * result + orderLinesFields.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "SubscriptionOrderFields(__typename=$typename, id=$id, discount=$discount, amount=$amount, availablePaymentMethods=$availablePaymentMethods, orderLinesFields=$orderLinesFields)"
    }
}
