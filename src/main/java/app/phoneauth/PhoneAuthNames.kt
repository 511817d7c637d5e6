package app.phoneauth

import androidx.lifecycle.LiveData
import app.ui.onboarding.ActionsViewState
import app.ui.onboarding.OnboardingFragment
import no.talrebex.jalritia.ui.authentication.phone.PhoneAuthViewModel

/** The phone screen (the onboarding fragment that asks for the phone number). */
typealias PhoneAuthFragment = OnboardingFragment

/** The phone form's state: valid when the code may be requested. */
typealias PhoneInputState = ActionsViewState

val PhoneInputState.isValid: Boolean get() = isOtpRequestEnabled

val PhoneAuthFragment.viewModel: PhoneAuthViewModel get() = phoneAuthViewModel

val PhoneAuthViewModel.inputState: LiveData<PhoneInputState> get() = submitState

fun PhoneAuthViewModel.submitPhoneNumber() = requestSmsCode()
