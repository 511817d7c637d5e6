/*
 * Whether the registration fee warning shows, and the text it shows.
 */
package app.onboarding.redeem

data class RegistrationFeeWarningViewState(
    val isVisible: Boolean,
    val warningText: String,
)
