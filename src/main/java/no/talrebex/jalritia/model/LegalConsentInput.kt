package no.talrebex.jalritia.model

/**
 * The user's answer to one of the system's legal consents; null for one that was not shown.
 */
data class LegalConsentInput(
    val legalConsent: LegalConsent,
    val accepted: Boolean?
)
