package no.talrebex.jalritia.model

data class OrderLine(
    val orderLineTitle: String,
    val totalAmount: Double,
    val type: OrderLineType
) {
    companion object
}
