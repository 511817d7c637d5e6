package sheet

import android.view.View
import app.map.StationsMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet's callback; kind 1 is the map's details card: while it is open the view model
 * shows the stations as small circles, and it follows the card's slide.
 */
class SheetCallback(val kind: Int, val target: Any) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val mapViewModel = (target as StationsMapFragment).mapViewModel
        mapViewModel.isStationCardPresented.value = newState == BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        (target as StationsMapFragment).mapViewModel.sheetSlideOffset.value = slideOffset
    }
}
