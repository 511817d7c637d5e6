package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored form of OrderLineType, mapped by constant name.
 */
@Serializable
enum class OrderLineTypeEntity {
    REGISTRATION_FEE,
    SUBSCRIPTION,
    UNKNOWN
}
