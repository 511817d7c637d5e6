package app.jalritia.state

/**
 * A Payex checkout session: the page the user is sent to.
 */
data class CheckoutSessionPayexData(
    val redirectUrl: String,
)
