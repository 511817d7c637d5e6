/*
 * Stored gender of a profile; ProfileInfo defaults it to UNKNOWN.
 */
package app.data.entities

import kotlinx.serialization.Serializable

@Serializable
enum class GenderCode {
    UNKNOWN,
    MALE,
    FEMALE,
    OTHER
}
