package app.emailconfirmation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.emailconfirmation.EmailConfirmationViewModel

/**
 * Runs the confirmation check of the confirm button inside the view model's scope.
 */
class EmailConfirmationTask(val viewModel: EmailConfirmationViewModel, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkEmailConfirmed()
    }
}
