package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored payment method type of a system, mapped from PaymentMethodType by constant name.
 */
@Serializable
enum class PaymentMethodType2 {
    CARD,
    WALLET,
    UNKNOWN
}
