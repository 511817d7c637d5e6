package no.talrebex.jalritia.model

/**
 * A partner account of the user: BelnoVioCard or UnknownPartnerAccount.
 */
sealed class PartnerAccount {
    abstract val partnerId: PartnerId
}
