package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored sponsor of a system, mapped from SystemMetadata.Sponsor by constant name. The app's code
 * names no sponsor constant, so every sponsor is stored as UNKNOWN.
 */
@Serializable
enum class Sponsor {
    UNKNOWN
}
