/*
 * A one-argument callback whose `type` picks the behaviour. Type 0 submits a list to the
 * fragment's adapter, type 1 dismisses the sheet, and any other value treats the argument as a
 * clicked `PaymentMethodTypeData`. It always returns `Unit`.
 */
package payments

import kotlin.jvm.internal.Lambda

import no.talrebex.jalritia.ui.custom.PaymentsBottomSheetViewModel

import callbacks.ClickFunction

class PaymentsSheetCallback(val fragment: PaymentsBottomSheetFragment, val type: Int) :
    Lambda<Any?>(1), ClickFunction {
    override fun invoke(it: Any?): Any {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = it as List<Any>
                val adapterValue = (fragment.adapter.value as PaymentMethodAdapter)
                adapterValue.submitList(items)
            }
            1 -> fragment.dismissSheet()
            else -> {
                val paymentMethodTypeData = it as PaymentMethodTypeData
                val viewModelValue = (fragment.viewModel.value as PaymentsBottomSheetViewModel)
                // The selection is stored before `dismissEvent` fires, so observers of the
                // dismissal can already read the chosen type.
                viewModelValue.selectedPaymentMethodType.setValue(paymentMethodTypeData.paymentMethodType)
                viewModelValue.dismissEvent.setValue(Unit)
                return Unit
            }
        }
        return Unit
    }
}
