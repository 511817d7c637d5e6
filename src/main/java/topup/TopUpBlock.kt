package topup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel

/**
 * Runs the top-up of the wallet top-up button inside the view model's scope.
 */
class TopUpBlock(val viewModel: WalletTopUpViewModel, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.topUp()
    }
}
