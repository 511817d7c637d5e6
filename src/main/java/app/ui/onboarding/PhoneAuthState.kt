package app.ui.onboarding

/**
 * An event of the phone number screen, sent by its view model to the fragment.
 */
abstract class PhoneAuthState
