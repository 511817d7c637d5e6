/*
 * Carries only the GraphQL type name of a Stripe payment provider.
 */
package app.jalritia.state

data class OnPaymentProviderStripe(
    val __typename: String
)
