package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored form of LegalConsentType, mapped by constant name.
 */
@Serializable
enum class LegalConsentType2 {
    TERMS_OF_USE_AND_PRIVACY_POLICY,
    REGISTRATION_AGREEMENT_WITHDRAWAL,
    SUBSCRIPTION_AGREEMENT_WITHDRAWAL,
    SEND_DATA_TO_THIRD_PARTIES,
    UNKNOWN
}
