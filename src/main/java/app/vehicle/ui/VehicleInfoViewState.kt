/*
 * Description and battery display state for one vehicle row, each defaulting to its no-argument
 * instance.
 */
package app.vehicle.ui

data class VehicleInfoViewState(
    val descriptionViewState: DescriptionViewState = DescriptionViewState(),
    val batteryViewState: BatteryData = BatteryData(),
)
