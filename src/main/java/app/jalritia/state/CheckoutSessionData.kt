package app.jalritia.state

/**
 * A checkout session: the member that fits the typename is set.
 */
data class CheckoutSessionData(
    val __typename: String,
    val payex: CheckoutSessionPayexData?,
    val stripe: CheckoutSessionStripeData?,
)
