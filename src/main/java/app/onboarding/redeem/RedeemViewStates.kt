package app.onboarding.redeem

import common.BindingValue

/** A flag given as the negation of its source, e.g. "not loading" for the confirm button. */
data class NegatedFlag(@JvmField val flag: Boolean)

/** The product's part of the screen: shown once there is a product, with its description. */
data class ContentViewState(@JvmField val isVisible: Boolean = false, @JvmField val bodyText: BindingValue? = null)

/** Which terms the rider asks to read. */
enum class TermsKind { TERMS_OF_PURCHASE }

/** The rider tapped the terms link: the screen opens the terms of purchase. */
class TermsEvent : Event() {
    val kind = TermsKind.TERMS_OF_PURCHASE
}
