/*
 * A partner account that holds only the partner's id, with no other details.
 */
package no.talrebex.jalritia.model

data class UnknownPartnerAccount(
    override val partnerId: PartnerId
) : PartnerAccount()
