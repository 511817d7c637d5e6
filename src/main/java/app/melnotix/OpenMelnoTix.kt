package app.melnotix

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The back stack entry the damage report starts with; closing the report pops back to before it. */
const val MELNO_TIX = "melnoTix"

/**
 * Shows the damage report of args' trip and vehicle (MelnoTixListFragment) over the activity's
 * screen; back, close or a sent report leave it.
 */
fun FragmentActivity.openMelnoTix(args: OpenMelnoTixArgs) {
    val fragment = MelnoTixListFragment().apply {
        arguments = bundleOf("ARG_TRIP_ID" to args.tripId.value, "ARG_VEHICLE_ID" to args.vehicleId)
    }
    showMelnoTixScreen(fragment, MELNO_TIX)
}

/** Adds screen over the activity's content, on the back stack under name. */
fun FragmentActivity.showMelnoTixScreen(screen: Fragment, name: String?) {
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, screen)
        .addToBackStack(name)
        .commit()
}

/** Leaves the whole damage report, whichever of its screens is shown. */
fun FragmentManager.closeMelnoTix() {
    popBackStack(MELNO_TIX, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
