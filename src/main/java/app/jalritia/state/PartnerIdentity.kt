package app.jalritia.state

import app.graphql.type.PartnerId2

/**
 * A BelnoVioCard partner account.
 */
data class PartnerIdentity(
    val partnerId: PartnerId2,
    val identificationNumber: Int,
    val serialNumber: String,
    val isValid: Boolean,
)
