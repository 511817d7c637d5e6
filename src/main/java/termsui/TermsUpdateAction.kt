package termsui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel

/**
 * The accept button's work: sends the consents in the view model's scope.
 */
class TermsUpdateAction(val viewModel: TermsUpdatedViewModel, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.acceptTerms()
    }
}
