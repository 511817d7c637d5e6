package app.trip

import androidx.fragment.app.activityViewModels
import app.sheet.SheetFragment
import no.talrebex.jalritia.ui.trip.TripViewModel

/** The trip's action buttons in a bottom sheet (SwitchingOnClickListener's last kind). */
open class TripControlsSheetFragment : SheetFragment() {
    val tripViewModel by activityViewModels<TripViewModel>()
}
