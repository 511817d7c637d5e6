package no.talrebex.jalritia.model

/**
 * A legal consent the system asks for, and how strongly.
 */
data class LegalConsent(
    val enforcement: ConsentEnforcement,
    val type: LegalConsentType
)
