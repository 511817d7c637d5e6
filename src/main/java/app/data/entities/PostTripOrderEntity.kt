/*
 * Order variant of a trip's stored payment document: token, amount, lines.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class PostTripOrderEntity(
    val orderToken: String,
    val amount: Double,
    val orderLines: List<OrderLineEntity>
) : PaymentDocumentEntity()
