package app.data.entities

import kotlinx.serialization.Serializable

/**
 * Stored form of RequiredUserInput.
 */
@Serializable
data class RequiredUserInput2(
    val email: Boolean
)
