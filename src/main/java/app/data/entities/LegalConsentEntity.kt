package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Encoded with kotlinx.serialization, so renaming either property changes the stored field names.
 */
@Serializable
data class LegalConsentEntity(
    val enforcement: ConsentEnforcementEntity,
    val type: LegalConsentTypeEntity
)
