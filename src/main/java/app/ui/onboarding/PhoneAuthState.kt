package app.ui.onboarding

import common.BindingValue

/**
 * An event of the phone number screen, sent by its view model to the fragment.
 */
abstract class PhoneAuthState {

    /**
     * State event holding the message binding to display as a snackbar.
     */
    data class ShowSnackbar(val message: BindingValue) : PhoneAuthState()

    /**
     * Event carrying what the SMS code step needs to continue.
     */
    data class ProceedToSmsCodeVerification(val data: ProceedToSmsCodeVerificationData) : PhoneAuthState()

    /** The country code field was tapped: the country list opens. */
    object ShowCountryCodeSelector : PhoneAuthState()

    /** The system picker opens. */
    object ShowSystemPicker : PhoneAuthState()

    /** A tap outside the snackbar dismisses it. */
    object DismissSnackbar : PhoneAuthState()
}
