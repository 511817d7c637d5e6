package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored payment method type of a system, mapped from PaymentMethodType by constant name. The
 * app's code names no payment method constant, so every method is stored as UNKNOWN.
 */
@Serializable
enum class PaymentMethodType2 {
    UNKNOWN
}
