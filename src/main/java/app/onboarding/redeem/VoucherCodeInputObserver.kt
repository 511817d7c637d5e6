/*
 * Adapts a change to a plain function. Both receivers, and any other, just reset the view model's
 * error; the value is ignored and Unit is returned.
 */
package app.onboarding.redeem

import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel

class VoucherCodeInputObserver(private val viewModel: VoucherCodeInputViewModel, val receiver: VoucherCodeInputObserver.Companion.Receiver) : (Any?) -> Unit {
    override fun invoke(value: Any?) = when (receiver) {
        Receiver.VOUCHER_CODE -> {
            viewModel.resetError()
        }
        else -> {
            viewModel.resetError()
        }
    }
    companion object {
        enum class Receiver { VOUCHER_CODE, INPUT_STATE }
    }
}
