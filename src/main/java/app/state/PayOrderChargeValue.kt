package app.state

import app.graphql.PaymentIntentChargeFields

/**
 * The result of charging an order, carrying the paymentIntentChargeFields fragment.
 */
data class PayOrderChargeValue(
    val __typename: String,
    val paymentIntentChargeFields: PaymentIntentChargeFields,
)
