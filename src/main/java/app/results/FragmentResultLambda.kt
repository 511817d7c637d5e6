package app.results

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.onboarding.redeem.BeforeYouPayFragment
import app.onboarding.redeem.CancelPurchaseCoroutine
import app.onboarding.redeem.CompletePurchaseCoroutine
import app.wallet.payment.web.PaymentWebFragment
import kotlinx.coroutines.launch
import payment.PaymentStatus

/**
 * A screen's answer to a fragment result. 13: the payment web flow of the before-you-pay screen
 * ended; the order is read back from the server, whatever the page said.
 */
class FragmentResultLambda(val kind: Int, val fragment: Any) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val screen = fragment as BeforeYouPayFragment
        val viewModel = screen.getBeforeYouPayViewModel()
        val orderId = viewModel.subscriptionOrder.value?.orderId ?: return
        val status = result.getString(PaymentWebFragment.KEY_PAYMENT_WEB_FLOW_STATUS)
        viewModel.viewModelScope.launch {
            if (status == PaymentStatus.CANCELLED.name) CancelPurchaseCoroutine(viewModel, orderId).invoke(this)
            else CompletePurchaseCoroutine(viewModel, orderId).invoke(this)
        }
    }
}
