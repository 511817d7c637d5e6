package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored type of a price matrix item.
 */
@Serializable
enum class PriceItemCode {
    UNKNOWN,
    UNLOCK,
    PERIOD
}
