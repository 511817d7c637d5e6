package app.base

import app.onboarding.redeem.VoucherCodeInputFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The voucher screen's redeem button: submits the code entered. */
class RedeemVoucherTask(val fragment: VoucherCodeInputFragment, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.submitVoucherCode()
    }
}
