package app.ui.onboarding

import common.BindingValue

/**
 * State event holding the message binding to display as a snackbar.
 */
data class ShowSnackbar(val message: BindingValue) : PhoneAuthState()
