package app.map

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.maps.plugin.gestures.OnFlingListener

/** Flinging the map lowers an open details card, so the map shows. */
class FlingListener(val fragment: StationsMapFragment) : OnFlingListener {
    override fun onFling() {
        if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
