package app.data.entities

import kotlinx.serialization.Serializable

/**
 * A stored product renewal. Each subtype records one renewal state of the product.
 */
@Serializable
sealed class ProductRenewalEntity {
    abstract val productId: ProductIdEntity
}
