package app.wallet.payment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.wallet.WalletTopUpViewModel

/**
 * The top-up the confirmation dialog launches in the view model's scope (the merged
 * DialogClickListener's kind 4).
 */
class WalletTopUpConfirmCoroutine(
    private val model: WalletTopUpViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.topUp()
    }
}
