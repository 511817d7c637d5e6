package app.data.entities

import kotlinx.serialization.Serializable

/**
 * The stored profile of a user. A user with no profile data holds ProfileInfo().
 */
@Serializable
data class ProfileInfo(
    val mobile: String = "",
    val name: String? = null,
    val email: String? = null,
    val yearOfBirth: String? = null,
    val postalCode: String? = null,
    val gender: GenderCode = GenderCode.UNKNOWN,
    val language: String = ""
)
