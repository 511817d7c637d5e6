/*
 * Pairs a payment provider's info with how its label is shown.
 */
package app.onboarding.redeem

import app.ui.label.LabelVisibility

data class PaymentProviderViewState(
    val labelVisibility: LabelVisibility,
    val info: PaymentProviderInfo,
)
