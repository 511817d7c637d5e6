package app.melnotix

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import navigation.addFragment

/** The back stack entry the damage report starts with; closing the report pops back to before it. */
const val MELNO_TIX = "melnoTix"

/**
 * The screen where the rider describes a damage in their own words, by name: it is built with the
 * merged listeners and comes into the build with them.
 */
private const val MELNO_TIX_DESCRIPTION = "app.melnotix.MelnoTixFragment"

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

/** Shows the description screen over the damage list. */
fun FragmentActivity.openMelnoTixDescription() {
    supportFragmentManager.addFragment(supportFragmentManager.fragmentFactory.instantiate(classLoader, MELNO_TIX_DESCRIPTION))
}

/** Leaves the whole damage report, whichever of its screens is shown. */
fun FragmentManager.closeMelnoTix() {
    popBackStack(MELNO_TIX, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
