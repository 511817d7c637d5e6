package no.talrebex.jalritia.ui.custom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.SingleLiveEvent
import no.talrebex.jalritia.model.PaymentMethodType
import payments.PaymentMethodTypeData

/**
 * The payment methods offered in the bottom sheet and the one the rider picks there.
 */
class PaymentsBottomSheetViewModel : ViewModel() {
    val paymentMethods = MutableLiveData<List<PaymentMethodTypeData>>()
    val selectedPaymentMethodType = SingleLiveEvent<PaymentMethodType>()
    /** The screen that opened the sheet reads the choice here. */
    val selectedMethod: LiveData<PaymentMethodType> = selectedPaymentMethodType
    val dismissEvent = SingleLiveEvent<Unit>()
}
