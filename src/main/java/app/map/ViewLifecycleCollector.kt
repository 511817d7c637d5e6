package app.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fragment.LocationUpdateHandler

// Collects the location view model's flow while the fragment's view is at least started.
class ViewLifecycleCollector(
    private val fragment: StationsMapFragment
) {
    /**
     * Collection is cancelled when the view stops and restarted on the next start.
     */
    suspend operator fun invoke() = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.locationViewModel.locationState.collect(LocationUpdateHandler(3, fragment))
    }
}
