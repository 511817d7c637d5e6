/*
 * Pairs a __typename string with optional Stripe and Payex setup-session variants.
 */
package app.graphql

data class PaymentSetupSessionFields(
    val __typename: kotlin.String,
    val onSetupSessionStripe: OnSetupSessionStripe?,
    val onSetupSessionPayex: PayexSetupSession?,
)
