package app.wallet.payment

import androidx.lifecycle.LiveData
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel
import payments.PaymentMethodTypeData

// The names the top-up and before-you-pay screens use on the payment method sheet's shared view model.

/** Offers types in the payment method sheet: the wallet and a card each with their own icon and name. */
fun PaymentsBottomSheetViewModel.setPaymentMethods(types: List<PaymentMethodType>) {
    paymentMethods.value = types.map {
        if (it == PaymentMethodType.WALLET) PaymentMethodTypeData(R.drawable.ic_payment_wallet, R.string.products_payment_method_wallet, it)
        else PaymentMethodTypeData(R.drawable.ic_payment_card, R.string.payment_method_card, it)
    }
}

/** The payment method the rider picked in the sheet. */
val PaymentsBottomSheetViewModel.paymentMethod: LiveData<PaymentMethodType> get() = selectedMethod
