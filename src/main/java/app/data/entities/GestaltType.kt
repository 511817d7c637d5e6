package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored form of Gestalt.GestaltType, mapped by constant name.
 */
@Serializable
enum class GestaltType {
    BIKESHARING,
    SCOOTERSHARING,
    UNKNOWN
}
