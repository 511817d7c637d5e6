package app.onboarding.redeem

/**
 * Event for displaying the first registration fee info
 */
data class ShowFirstRegistrationFeeInfo(val message: String) : Event()
