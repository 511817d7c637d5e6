package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.CurrentSubscriptionViewModel

/** The action the subscription card's confirmation dialog waited for, launched once confirmed. */
class PendingActionTask(
    private val model: CurrentSubscriptionViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.runPendingAction()
    }
}
