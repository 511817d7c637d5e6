/*
 * A product renewal due at scheduledAt for price; one ProductRenewalEntity subtype.
 */
package app.data.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ProductRenewalScheduledEntity(
    override val productId: ProductIdEntity,
    val price: Double,
    val scheduledAt: Instant
) : ProductRenewalEntity()
