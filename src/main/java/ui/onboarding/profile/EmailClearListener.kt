package ui.onboarding.profile

/**
 * Empties the typed email address.
 */
interface EmailClearListener {
    fun clearEmailInput()
}
