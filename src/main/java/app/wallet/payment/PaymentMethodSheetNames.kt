package app.wallet.payment

import androidx.lifecycle.LiveData
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel
import payments.PaymentMethodTypeData

// The names the top-up screen uses on the payment method sheet's shared view model.

/** Offers types in the payment method sheet. */
fun PaymentsBottomSheetViewModel.setPaymentMethods(types: List<PaymentMethodType>) {
    paymentMethods.value = types.map { PaymentMethodTypeData(0, R.string.wpay_payment_method, it) }
}

/** The payment method the rider picked in the sheet. */
val PaymentsBottomSheetViewModel.paymentMethod: LiveData<PaymentMethodType> get() = selectedMethod
