package app.partnercard

import app.belnovio.loadBelnoVioCard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel

/** The partner card screen's action button click, run in the view model's scope. */
class PartnerCardLoadContinuation(
    private val viewModel: BelnoVioCardViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBelnoVioCard()
}
