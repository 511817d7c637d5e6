/*
 * Suspend block that refreshes the repository for the id and only then completes the purchase; an
 * exception from refresh skips completion.
 */
package app.onboarding.redeem

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel

class RefreshAndCompletePurchaseCoroutine(val viewModel: BeforeYouPayViewModel,  val id: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.refresh(id)
        viewModel.completePurchase(id)
    }
}
