/*
 * Renewal subtype carrying only the product id, without price or time.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class ProductRenewalStubEntity(
    override val productId: ProductIdEntity
) : ProductRenewalEntity()
