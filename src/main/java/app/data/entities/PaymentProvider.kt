package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored payment provider of a system, mapped by constant name.
 */
@Serializable
enum class PaymentProvider {
    STRIPE,
    PAYEX,
    UNKNOWN
}
