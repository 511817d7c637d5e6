/*
 * Logs that a payment method was added, then asks the view model to reload its payment methods.
 */
package app.profile.payments

import timber.log.Timber
import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel

suspend fun addPaymentMethod(paymentMethodViewModel: PaymentMethodViewModel) {
    Timber.i("Payment method is added.")
    paymentMethodViewModel.reloadPaymentMethods()
}
