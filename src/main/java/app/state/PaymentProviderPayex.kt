package app.state

/**
 * A system's Payex payment provider; only __typename is selected.
 */
data class PaymentProviderPayex(
    val __typename: String,
)
