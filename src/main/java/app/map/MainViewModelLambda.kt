/*
 * Posts a navigation request from the map screen to the main view model's events holder, or hands
 * back the map instance. The constructor's switchId alone picks the action, so one class can serve
 * several callbacks.
 */
package app.map

import app.main.actions.OpenHelpEvent
import app.main.actions.OpenProfileEvent
import app.main.actions.OpenScannerEvent
import app.main.actions.OpenSettingsEvent
import app.main.actions.ProductSelection
import kotlin.jvm.internal.Lambda

// Sends a main-screen event, or returns the map, depending on switchId.
class MainViewModelLambda(
    val mapFragment: StationsMapFragment,
    val switchId: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Ids 1, 2 and 5 all post OpenScannerEvent, and any id outside 0 to 6 returns the Mapbox
        // map instead of posting.
        return when(switchId) {
            0 -> mapFragment.mainViewModel.events.setValue(ProductSelection.INSTANCE)
            1 -> mapFragment.mainViewModel.events.setValue(OpenScannerEvent)
            2 -> mapFragment.mainViewModel.events.setValue(OpenScannerEvent)
            3 -> mapFragment.mainViewModel.events.setValue(OpenSettingsEvent)
            4 -> mapFragment.mainViewModel.events.setValue(OpenHelpEvent)
            5 -> mapFragment.mainViewModel.events.setValue(OpenScannerEvent)
            6 -> mapFragment.mainViewModel.events.setValue(OpenProfileEvent)
            else -> mapFragment.mapView.mapboxMap
        }
    }
}
