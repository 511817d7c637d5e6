package app.state

import app.graphql.PaymentIntentChargeFields

/**
 * A charge result, carrying the paymentIntentChargeFields fragment.
 */
data class TypenameValue(
    val __typename: String,
    val paymentIntentChargeFields: PaymentIntentChargeFields,
)
