/*
 * Wraps a user identifier string; @Serializable supplies its serializer.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable
data class UserIdEntity(
    val value: String
) {

    companion object
}
