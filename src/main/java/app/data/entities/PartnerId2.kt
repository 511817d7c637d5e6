/*
 * Encoded by constant name; UnknownPartnerAccountEntity defaults to UNKNOWN.
 */
package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored partner id.
 */
@Serializable
enum class PartnerId2 {
    UNKNOWN,
    MILAN_ATM,
    OBOS
}
