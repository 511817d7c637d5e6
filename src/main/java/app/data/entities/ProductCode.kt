package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored renewal opt method of a product.
 */
@Serializable
enum class ProductCode {
    UNKNOWN,
    OPT_IN,
    OPT_OUT,
    FORCED,
    DISABLED
}
