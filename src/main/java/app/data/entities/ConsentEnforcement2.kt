package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored form of ConsentEnforcement, mapped by constant name.
 */
@Serializable
enum class ConsentEnforcement2 {
    HIDDEN,
    REQUIRED,
    OPTIONAL
}
