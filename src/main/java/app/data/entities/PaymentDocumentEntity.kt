package app.data.entities

import kotlinx.serialization.Serializable

/**
 * The stored payment document of a trip: PostTripInvoiceEntity or PostTripOrderEntity.
 */
@Serializable
sealed class PaymentDocumentEntity
