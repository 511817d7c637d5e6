package app.ui.banner

/** The payment card banner's text: a string resource and its format arguments (none shown by 0). */
class PaymentCardBannerState(val textId: Int = 0, val textParams: Array<out Any?> = emptyArray())
