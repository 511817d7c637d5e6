/*
 * Renewal subtype, serialized under the name ProductRenewalPending, carrying just a product id
 * that decoding requires.
 */
package app.data.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.data.entities.ProductRenewalEntity as ProductRenewalEntityBase

@Serializable
@SerialName("ProductRenewalPending")
data class ProductRenewalPendingEntity(
    override val productId: ProductIdEntity
) : ProductRenewalEntityBase()
