package app.trip

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import no.talrebex.jalritia.ui.trip.TripViewModel

/** The trip's action buttons; the primary one pauses or unlocks (SwitchingOnClickListener kind 28). */
open class TripControlsFragment : Fragment() {
    val tripViewModel by activityViewModels<TripViewModel>()
}
