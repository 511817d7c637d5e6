package trip

import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.trip.TripViewModel
import kotlin.coroutines.Continuation

/**
 * The coroutine the banner's pause button launches in the view model's scope: pauses the trip.
 */
class PauseTripContinuation(
    private val viewModel: TripViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pauseTrip()
}
