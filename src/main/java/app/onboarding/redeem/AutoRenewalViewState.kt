/*
 * Auto-renewal display state: by default the checkbox and description are hidden and the text is
 * empty.
 */
package app.onboarding.redeem

data class AutoRenewalViewState(
    @JvmField
    val isCheckboxVisible: Boolean = false,
    @JvmField
    val isDescriptionVisible: Boolean = false,
    @JvmField
    val descriptionText: String = ""
)
