package app.profile.payments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.payments.PaymentMethodViewModel

/** PaymentMethodWalletCheck's launch: loads the payment methods again, the wallet's balance with them. */
class LoadWalletCoroutine(
    private val viewModel: PaymentMethodViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadPaymentMethods()
}
