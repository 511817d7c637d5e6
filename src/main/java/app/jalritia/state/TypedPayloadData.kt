package app.jalritia.state

import app.graphql.PaymentSetupSessionFields

/**
 * A payment setup session, carrying the paymentSetupSessionFields fragment.
 */
data class TypedPayloadData(
    val __typename: String,
    val paymentSetupSessionFields: PaymentSetupSessionFields,
)
