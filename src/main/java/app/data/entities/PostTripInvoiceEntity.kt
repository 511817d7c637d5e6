/*
 * Invoice variant of a trip's stored payment document: token and status.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class PostTripInvoiceEntity(
    val token: String,
    val status: InvoiceStatusEntity
) : PaymentDocumentEntity()
