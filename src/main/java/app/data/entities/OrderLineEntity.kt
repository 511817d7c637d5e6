/*
 * One line of a stored post-trip order; no field has a default.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class OrderLineEntity(
    val orderLineTitle: String,
    val totalAmount: Double,
    val type: OrderLineTypeEntity
)
