package app.state

import app.jalritia.state.OnPaymentProviderStripe

/**
 * A system's payment provider: the member that fits the typename is set.
 */
data class PaymentProvider(
    val __typename: String,
    val payex: PaymentProviderPayex?,
    val stripe: OnPaymentProviderStripe?,
)
