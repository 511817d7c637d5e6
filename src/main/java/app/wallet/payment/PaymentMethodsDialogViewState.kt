package app.wallet.payment

import no.talrebex.jalritia.model.PaymentMethodType

/**
 * Represents the state of the payment methods dialog.
 */
data class PaymentMethodsDialogViewState(
    val show: Boolean,
    val paymentMethods: List<PaymentMethodType>,
)
