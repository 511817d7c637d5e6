/*
 * Turns LiveData values from PhoneAuthViewModel into changes on OnboardingFragment, with branch
 * choosing what the value is: 0 casts it to ActionsViewState for the login button, 1 to Boolean
 * for its loading state, and any other number to PhoneAuthState, which is dispatched by subtype.
 * Because the casts are to non-null types, a null or differently typed value throws.
 */
package app.ui.onboarding

import messages.SnackbarFactory
import navigation.addFragment
import steps.PhoneAuthIdle
import systempicker.SystemPickerDialog

class OnboardingStateObserver(
    private val fragment: OnboardingFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(eventData: Any?) {
        when (branch) {
            0 -> {
                val data = eventData as ActionsViewState

                fragment.binding?.loginButton?.run {
                    isEnabled = data.isOtpRequestEnabled
                }
            }
            1 -> {
                val isLoading = eventData as Boolean
                // Only true starts loading; false leaves the button as it is.
                if (isLoading) {
                    fragment.binding?.loginButton?.startLoading()
                }
            }
            else -> {
                val state = eventData as PhoneAuthState
                when (state) {
                    is PhoneAuthState.ShowCountryCodeSelector -> {
                        // The country list opens on the activity's fragment manager, not the
                        // fragment's child one.
                        fragment.requireActivity().supportFragmentManager.addFragment(
                            SelectCountryCodeFragment(),
                        )
                    }
                    is PhoneAuthState.ShowSystemPicker -> {
                        with(fragment) {
                            SystemPickerDialog()
                                .show(childFragmentManager, "SYSTEM_PICKER")
                        }
                    }
                    is PhoneAuthState.ProceedToSmsCodeVerification -> {
                        // The second component of the data is not used.
                        val (phone, _, legalConsents) = state.data

                        with(fragment.onboardingViewModel) {
                            phoneNumber = phone
                            // Writing the number to savedStateHandle as well lets it outlast
                            // process recreation.
                            savedStateHandle.set("PHONE_NUMBER", phone)
                            smsCode = null
                            this.legalConsents = legalConsents
                            phoneAuthState.value = PhoneAuthIdle
                        }
                    }
                    is PhoneAuthState.ShowSnackbar -> {
                        val context = fragment.requireContext()
                        val message = state.message.resolve(context)
                        val activity = fragment.activity
                        if (activity != null) {
                            // The returned bar is kept so the root click, onPause and
                            // DismissSnackbar can dismiss it later; a detached fragment shows
                            // nothing.
                            fragment.snackbar = SnackbarFactory.show(activity, message, 2131230904, 0)
                        }
                    }
                    is PhoneAuthState.DismissSnackbar -> {
                        val snackbar = fragment.snackbar
                        if (snackbar != null) {
                            // Dismiss only while the bar is shown or queued
                            val isShownOrQueued = snackbar.isShown
                            if (isShownOrQueued) {
                                snackbar.dismiss()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
