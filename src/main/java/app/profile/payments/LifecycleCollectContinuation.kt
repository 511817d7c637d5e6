/*
 * Suspend block that collects the fragment's wallet check flow only while the fragment is resumed.
 */
package app.profile.payments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectContinuation(
    private val fragment: PaymentMethodFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection is cancelled when the fragment drops below RESUMED and restarts on resume.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.collectWalletCheckFlow()
        }
    }
}
