package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.ui.trip.TripViewModel

/**
 * The ongoing trip screen, following the stored trip as its status changes on the server: while
 * it runs, the banner (TripFragment, which opens the details and controls in a sheet), or while the
 * vehicle is being let go the starting, physical dock action or illustration page, or for a trip
 * from a virtual dock its page (TripStateFragment); once it has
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
        // The trip is polled while it lasts.
        if (trip != null && !trip.isEnded) tripViewModel.startTripPolling(trip)
        when {
            trip == null -> {
                remove(TAG_BANNER, TAG_STATE, *PAGES)
            }
            // A trip from a virtual dock: its page ends it there, pauses it or closes it (TripStateFragment).
            trip.atVirtualDock().tripStatus in VIRTUAL -> page(TAG_VIRTUAL_DOCK + trip.atVirtualDock().tripStatus) { TripStateFragment() }
            trip.tripStatus in STARTING -> page(TripStartingInfo().tag) { TripStartingFragment() }
            trip.tripStatus == Trip.TripStatus.AWAITING_UNLOCK_INTERACTION ->
                page(TripPhysicalDockActionInfo().tag) { TripPhysicalDockActionFragment() }
            trip.tripStatus in JAMMED -> with(tripViewModel) {
                val title = systemRepository.metadata.gestalt.form(resourcesProvider, Gestalt.TranslationId.TRIP_ERROR_UNLOCK_FAILED_PLEASE_RETRY)
                val info = TripIllustrationInfo(UnlockResult.UNLOCK_FAILED, title, "", TAG_ILLUSTRATION, false)
                page(info.tag!!) {
                    TripIllustrationFragment().apply {
                        arguments = bundleOf(TripIllustrationFragment.ARG_TYPE to info.illustrationType.name,
                            TripIllustrationFragment.ARG_TITLE to info.title, TripIllustrationFragment.ARG_SUBTITLE to info.subtitle)
                    }
                }
            }
            trip.tripStatus == Trip.TripStatus.COMPLETED -> {
                remove(TAG_BANNER, *PAGES)
                if (childFragmentManager.findFragmentByTag(TAG_STATE) == null) {
                    viewModelStore.clear()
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
                remove(TAG_STATE, *PAGES)
                add(R.id.tripBannerContainer, TAG_BANNER) { TripFragment() }
            }
        }
    }

    /** Shows the trip state page tag alone, in place of the banner, the ended trip and the other pages. */
    private fun page(tag: String, screen: () -> Fragment) {
        remove(TAG_BANNER, TAG_STATE, *(PAGES.filter { it != tag }.toTypedArray()))
        // A new TripStateFragment reads the trip into a new view model (it keeps it in this screen's store).
        if (childFragmentManager.findFragmentByTag(tag) == null) viewModelStore.clear()
        add(R.id.tripStateContainer, tag, screen)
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
        const val TAG_ILLUSTRATION = "TripIllustration"
        const val TAG_VIRTUAL_DOCK = "TripVirtualDock"

        /** The statuses of a trip from a virtual dock (Trip.atVirtualDock); its page is tagged TAG_VIRTUAL_DOCK and the status. */
        val VIRTUAL = setOf(Trip.TripStatus.ONGOING, Trip.TripStatus.READY, Trip.TripStatus.ONGOING_ALL_PAYMENT_METHODS_FAILED)
        val PAGES = arrayOf(TripStartingInfo().tag, TripPhysicalDockActionInfo().tag, TAG_ILLUSTRATION, *VIRTUAL.map { TAG_VIRTUAL_DOCK + it }.toTypedArray())

        /** The dock or the vehicle is still being asked to let the vehicle go. */
        val STARTING = setOf(
            Trip.TripStatus.AWAITING_VEHICLE_SELECTION, Trip.TripStatus.AWAITING_WAKE_EVENT,
            Trip.TripStatus.AWAITING_VEHICLE_UNLOCK, Trip.TripStatus.AWAITING_INTERACTION_CONFIRMATION
        )

        /** The vehicle could not be let go. */
        val JAMMED = setOf(Trip.TripStatus.BOLT_JAM_DURING_OPENING, Trip.TripStatus.REMOVED_JAMMED)
    }
}
