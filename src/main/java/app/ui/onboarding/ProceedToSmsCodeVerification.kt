package app.ui.onboarding

/**
 * Event carrying what the SMS code step needs to continue.
 */
data class ProceedToSmsCodeVerification(val data: ProceedToSmsCodeVerificationData) : PhoneAuthState()
