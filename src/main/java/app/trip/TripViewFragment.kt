package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.ui.trip.TripViewModel

/**
 * The ongoing trip screen, following the stored trip as its status changes on the server: while
 * it runs, the banner (TripFragment, which opens the details and controls in a sheet); once it has
 * ended, the trip state page with the trip's summary (TripSummaryFragment); nothing without a trip.
 */
class TripViewFragment : HiltTripViewFragment() {
    val tripViewModel: TripViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trip_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tripViewModel.tripRepository.tripState.observe(viewLifecycleOwner) { show(it) }
    }

    private fun show(trip: Trip?) {
        when {
            trip == null -> {
                remove(TAG_BANNER, TAG_STATE)
            }
            trip.tripStatus == Trip.TripStatus.COMPLETED -> {
                remove(TAG_BANNER)
                if (childFragmentManager.findFragmentByTag(TAG_STATE) == null) {
                    val state = TripStateFragment()
                    childFragmentManager.beginTransaction().add(R.id.tripStateContainer, state, TAG_STATE).commitNow()
                    state.childFragmentManager.beginTransaction()
                        .add(R.id.tripSummaryContainer, TripSummaryFragment().apply {
                            arguments = bundleOf("ARG_TRIP_ID" to trip.id.value)
                        }, TAG_SUMMARY)
                        .commitNow()
                }
            }
            else -> {
                remove(TAG_STATE)
                add(R.id.tripBannerContainer, TAG_BANNER) { TripFragment() }
            }
        }
    }

    private fun add(containerId: Int, tag: String, screen: () -> Fragment) {
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction().add(containerId, screen(), tag).commitNow()
        }
    }

    private fun remove(vararg tags: String) {
        val transaction = childFragmentManager.beginTransaction()
        tags.mapNotNull { childFragmentManager.findFragmentByTag(it) }.forEach { transaction.remove(it) }
        transaction.commitNow()
    }

    companion object {
        const val TAG_BANNER = "TripBanner"
        const val TAG_STATE = "TripState"
        const val TAG_SUMMARY = "TripSummary"
    }
}
