/*
 * Binds the trip's primary action button and a progress bar to the activity-scoped TripViewModel.
 * tripUiState drives the button's text, visibility and enabled state. Either of two request flags
 * drives the progress bar. A click goes to SwitchingOnClickListener kind 28, which is given this
 * fragment.
 */
package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.viewmodel.SwitchingOnClickListener
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.trip.TripViewModel

/**
 * The trip's action buttons; the primary one pauses or unlocks (SwitchingOnClickListener kind 28),
 * its text and state following the stored trip, with a progress while a pause or unlock is asked.
 */
open class TripControlsFragment : Fragment() {
    /**
     * Scoped to the activity, so it is the same instance the banner and the sheet use.
     */
    val tripViewModel by activityViewModels<TripViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trip_controls, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val primary = view.findViewById<Button>(R.id.tripPrimaryActionButton)
        val progress = view.findViewById<ProgressBar>(R.id.tripActionProgress)
        tripViewModel.tripUiState.observe(viewLifecycleOwner) {
            // Resolved against the context on each emission.
            primary.text = it.tripPrimaryActionButtonText.resolve(requireContext())
            primary.isVisible = it.isTripPrimaryActionButtonVisible
            primary.isEnabled = it.isTripPrimaryActionButtonEnabled
        }
        // Reads both current values on each call, and null counts as not requested. Pause true
        // with unlock false shows the bar; both false or null hide it.
        val requested = { progress.isVisible = tripViewModel.isPauseRequested.value == true || tripViewModel.isUnlockRequested.value == true }
        // Both flags call the same check, so one flag turning false does not hide the bar while
        // the other is still true.
        tripViewModel.isPauseRequested.observe(viewLifecycleOwner) { requested() }
        tripViewModel.isUnlockRequested.observe(viewLifecycleOwner) { requested() }
        primary.setOnClickListener(SwitchingOnClickListener(28, this))
    }
}
