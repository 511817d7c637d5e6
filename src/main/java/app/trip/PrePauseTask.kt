package app.trip

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.talrebex.jalritia.ui.trip.TripViewModel

/** The pause button of the trip state screen: pauses the trip under way. */
class PrePauseTask(val viewModel: TripViewModel, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pauseTrip()
    }
}
