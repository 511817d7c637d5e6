/*
 * Suspend block that, when invoked, starts a purchase by passing the stored id and string value to
 * the view model.
 */
package app.onboarding.redeem

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel

class StartPurchaseCoroutine(val viewModel: BeforeYouPayViewModel,  val id: String, val value: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startPurchase(id, value)
    }
}
