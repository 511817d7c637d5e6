package app.data.entities

import kotlinx.serialization.Serializable

/**
 * A partner as stored with a system or a product.
 */
@Serializable
data class PartnerInfo(
    val partnerId: PartnerId2,
    val name: String
)
