package trip

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.ui.trip.TripViewModel
import kotlin.coroutines.Continuation

/**
 * The coroutine the banner's unlock button launches in the view model's scope: resumes the paused
 * trip from location, under the communicating screen messageId.
 */
class UnlockTripContinuation(
    private val viewModel: TripViewModel,
    private val location: UserLocation,
    private val messageId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.unlockTrip(location, messageId)
}
