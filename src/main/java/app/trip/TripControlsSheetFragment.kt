package app.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.sheet.SheetFragment
import app.viewmodel.SwitchingOnClickListener
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.trip.TripViewModel

/**
 * The ongoing trip in a bottom sheet, opened from the banner: the trip's details (with extra
 * minutes) and its action buttons (TripControlsFragment); its close button dismisses it
 * (SwitchingOnClickListener kind 5). It closes by itself once the trip is no longer under way.
 */
open class TripControlsSheetFragment : SheetFragment() {
    val tripViewModel by activityViewModels<TripViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trip_controls_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.tripSheetDetailsContainer, TripDetailsFragment(), TAG_DETAILS)
                .add(R.id.tripSheetControlsContainer, TripControlsFragment(), TAG_CONTROLS)
                .commitNow()
        }
        view.findViewById<View>(R.id.tripSheetCloseButton).setOnClickListener(SwitchingOnClickListener(5, this))
        tripViewModel.tripRepository.tripState.observe(viewLifecycleOwner) {
            if (it == null || it.isEnded) dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "TripControls"
        const val TAG_DETAILS = "TripDetails"
        const val TAG_CONTROLS = "TripControlsButtons"
    }
}
