package app.onboarding.redeem

/**
 * Defaults describe a hidden checkbox and description with empty text.
 */
data class AutoRenewalViewState(
    val isCheckboxVisible: Boolean = false,
    val isDescriptionVisible: Boolean = false,
    val descriptionText: String = ""
)
