package app.profile.payments

import logging.Logger2
import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel

suspend fun addPaymentMethod(paymentMethodViewModel: PaymentMethodViewModel) {
    Logger2.info("Payment method is added.")
    // Reloads the list so it reflects the method that was just added.
    paymentMethodViewModel.reloadPaymentMethods()
}
