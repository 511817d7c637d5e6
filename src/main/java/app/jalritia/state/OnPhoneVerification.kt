/*
 * Phone-verification success branch, holding non-null sid and to strings.
 */
package app.jalritia.state

data class OnPhoneVerification(
    val sid: String,
    val to: String
)
