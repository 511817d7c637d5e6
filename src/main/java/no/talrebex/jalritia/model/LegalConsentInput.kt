package no.talrebex.jalritia.model

/**
 * The user's answer to one of the system's legal consents.
 */
data class LegalConsentInput(
    val legalConsent: LegalConsent,
    val accepted: Boolean
)
