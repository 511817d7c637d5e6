/*
 * Holds the non-null redirect URL of a Stripe setup session.
 */
package app.graphql

data class OnSetupSessionStripe(
    val redirectUrl: kotlin.String,
)
