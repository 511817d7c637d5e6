package app.data.entities

import kotlinx.serialization.Serializable

/**
 * A stored payment method of a user. CardPaymentMethodEntity is the one kind.
 */
@Serializable
sealed class PaymentMethodEntity
