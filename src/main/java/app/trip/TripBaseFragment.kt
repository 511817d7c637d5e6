package app.trip

import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.trip.TripViewModel

/**
 * The trip summary's screen base: its messages, and where it goes next. The summary shows the
 * stored (ended) trip, so the stations it opens are that trip's.
 */
abstract class TripBaseFragment : HiltTripSummaryFragment() {
    private val sharedTripViewModel: TripViewModel by activityViewModels()

    fun showSnackbar(message: String) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    /** The station the trip started at, selected on the map; the summary closes. */
    fun navigateToStartStation() {
        sharedTripViewModel.tripRepository.currentTrip?.startStationId?.let { sharedTripViewModel.stationsRepository.selectStation(it) }
        navigateToStationOverview()
    }

    /** The station the trip ended at, selected on the map; the summary closes. */
    fun navigateToDestinationStation() {
        sharedTripViewModel.tripRepository.currentTrip?.endStationId?.let { sharedTripViewModel.stationsRepository.selectStation(it) }
        navigateToStationOverview()
    }

    /** The trip has not ended (or could not be read): no summary to show, the trip screen goes on. */
    fun navigateAfterCompletion() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /** The rider is done with the ended trip: it is cleared, and the trip screens with it. */
    fun navigateToStationOverview() {
        sharedTripViewModel.dismissTrip()
    }

    /** The vehicle's icon (a drawable) as the summary loads it, at the summary's icon size. */
    fun vehicleLogo(icon: Int): VehicleIconLogo =
        resources.getDimensionPixelSize(R.dimen.trip_summary_vehicle_icon).let { VehicleIconLogo(icon, it, it) }
}

/** An icon to load: what (url, or a drawable) at which size in pixels. */
data class VehicleIconLogo(val url: Any, val width: Int, val height: Int)
