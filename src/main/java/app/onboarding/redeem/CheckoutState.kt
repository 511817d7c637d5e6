package app.onboarding.redeem

import app.text.TextResource

/** What the before-you-pay screen's pay button does. */
enum class CheckoutAction { COMPLETE_PURCHASE }

/** The pay button: its action, its label (the price to pay) and whether it can be pressed. */
data class CheckoutState(val action: CheckoutAction, val label: TextResource, val isEnabled: Boolean)

/** Where the before-you-pay screen goes next: 2 the purchase is done. */
data class NavigationEvent(val destination: Int)
