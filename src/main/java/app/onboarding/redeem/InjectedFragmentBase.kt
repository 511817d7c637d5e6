package app.onboarding.redeem

import app.ui.HiltScreenFragment

/** Base of the before-you-pay screen: a Hilt screen of the onboarding flow. */
abstract class InjectedFragmentBase : HiltScreenFragment() {
    /** Nothing to pay for: back to the screen before. */
    fun closeScreen() = navigateBack()
}
