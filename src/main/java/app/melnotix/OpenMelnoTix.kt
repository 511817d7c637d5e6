package app.melnotix

import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.trip.TripSummaryFragment
import navigation.addFragment
import no.talrebex.jalritia.R

/** The back stack entry the damage report starts with; closing the report pops back to before it. */
const val MELNO_TIX = "melnoTix"

/**
 * Shows the damage report of args' trip and vehicle (MelnoTixListFragment) over the activity's
 * screen; back, close or a sent report leave it.
 */
fun FragmentActivity.openMelnoTix(args: OpenMelnoTixArgs) {
    supportFragmentManager.addFragment(
        MelnoTixListFragment().apply {
            arguments = bundleOf("ARG_TRIP_ID" to args.tripId.value, "ARG_VEHICLE_ID" to args.vehicleId)
        },
        tag = MELNO_TIX
    )
}

/** Shows the screen where the rider describes a damage in their own words over the damage list. */
fun FragmentActivity.openMelnoTixDescription() {
    supportFragmentManager.addFragment(MelnoTixFragment())
}

/** Leaves the whole damage report, whichever of its screens is shown. */
fun FragmentManager.closeMelnoTix() {
    popBackStack(MELNO_TIX, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * The ended trip's summary offers the damage report on the trip's vehicle with button, shown once
 * the summary has loaded a trip with a vehicle.
 */
fun TripSummaryFragment.offerMelnoTix(button: Button) {
    button.setText(R.string.melnoTix_title)
    button.setOnClickListener {
        summaryViewModel.trip?.let { trip ->
            trip.vehicle?.let { requireActivity().openMelnoTix(OpenMelnoTixArgs(trip.id, it.id)) }
        }
    }
    summaryViewModel.vehicleIcon.observe(viewLifecycleOwner) { button.isVisible = summaryViewModel.trip?.vehicle != null }
}
