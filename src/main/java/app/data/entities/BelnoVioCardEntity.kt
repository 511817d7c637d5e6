/*
 * Serializable partner-account subtype written under the name BelnoVioCard; every property has a
 * default, so input missing a field still decodes.
 */
package app.data.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.data.entities.PartnerAccountEntity as BelnoVioCardEntityBase
import app.data.entities.PartnerId2 as PartnerIdEntity

@Serializable
@SerialName("BelnoVioCard")
data class BelnoVioCardEntity(
    override val partnerId: PartnerIdEntity = PartnerIdEntity.MILAN_ATM,
    val isValid: Boolean = false,
    val saleDeviceId: Int = 0,
    val serialNumber: String = ""
) : BelnoVioCardEntityBase()
