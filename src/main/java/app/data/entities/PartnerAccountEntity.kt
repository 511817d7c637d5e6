package app.data.entities

import kotlinx.serialization.Serializable

/**
 * A stored partner account of a user: BelnoVioCardEntity or UnknownPartnerAccountEntity.
 */
@Serializable
sealed class PartnerAccountEntity {
    abstract val partnerId: PartnerId2
}
