package app.jalritia.state

/**
 * A Stripe checkout session: the page the user is sent to.
 */
data class CheckoutSessionStripeData(
    val redirectUrl: String,
)
