package app.onboarding.redeem

/**
 * Event for displaying a dialog to confirm a purchase
 */
data class OpenPurchaseConfirmationDialog(val alert: DialogAlert) : Event()
