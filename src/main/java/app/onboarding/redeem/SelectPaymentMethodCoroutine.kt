/*
 * Suspend block that stores a purchase id and a payment method type and, when invoked, passes both
 * in that order to the view model's selectPaymentMethod.
 */
package app.onboarding.redeem

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel

class SelectPaymentMethodCoroutine(val viewModel: BeforeYouPayViewModel,  val id: String, val paymentMethodType: PaymentMethodType) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectPaymentMethod(id, paymentMethodType)
    }
}
