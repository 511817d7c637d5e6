package app.location.consent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import no.talrebex.jalritia.ui.location.LocationViewModel

// Collects the latest combined location state of the view model
class LocationStateCollector(private val locationViewModel: LocationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the action still running for an older state when a newer one
        // arrives.
        locationViewModel.locationState.collectLatest(LocationStateAction(locationViewModel))
    }
}
