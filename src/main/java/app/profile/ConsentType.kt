package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.profile.CurrentSubscriptionViewModel

/** The confirmed renewal change the subscription card launches: productId's renewal on or off. */
class ConsentType(
    private val model: CurrentSubscriptionViewModel,
    private val productId: String,
    private val enabled: Boolean,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.updateProductRenewal(productId, enabled)
    }
}
