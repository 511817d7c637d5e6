/*
 * Holds the display state of the active-trip banner as texts and visibility and enabled flags.
 * With the defaults the banner is hidden, the title is visible but empty, and the subtitle,
 * vehicle info and extra-time text are hidden.
 */
package app.trip

import app.vehicle.ui.BatteryData
import app.vehicle.ui.DescriptionViewState

data class ActiveTripBannerViewState(
    val isBannerVisible: Boolean = false,
    val title: String = "",
    val isTitleVisible: Boolean = true,
    val isTitleEnabled: Boolean = true,
    val subtitle: String = "",
    val isSubtitleVisible: Boolean = false,
    val isSubtitleEnabled: Boolean = true,
    val isVehicleInfoVisible: Boolean = false,
    val vehicleDescriptionViewState: DescriptionViewState = DescriptionViewState(),
    val vehicleBatteryViewState: BatteryData = BatteryData(),
    val extraTimeLeftText: String = "",
    val isExtraTimeVisible: Boolean = false
)
