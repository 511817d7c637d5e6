package topup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel

/**
 * The wallet top-up button, inside the view model's scope: asks the rider to confirm the top-up
 * first (DialogClickListener kind 4 then runs it).
 */
class TopUpBlock(val viewModel: WalletTopUpViewModel, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirmTopUp()
    }
}
