/*
 * A suspend (CoroutineScope) -> Unit object that, when invoked, asks the view model to cancel the
 * purchase with the stored id.
 */
package app.onboarding.redeem

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel

class CancelPurchaseCoroutine(val viewModel: BeforeYouPayViewModel,  val id: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cancelPurchase(id)
    }
}
