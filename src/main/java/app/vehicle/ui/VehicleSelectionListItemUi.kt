package app.vehicle.ui

/**
 * One list row: viewInfo drives availability and display, action supplies the icon.
 */
data class VehicleSelectionListItemUi(
    val vehicleId: String,
    val viewInfo: VehicleInfoViewState,
    val action: VehicleSelectionAction,
)

/** The name the shared diff callback and click listener use for a row. */
typealias VehicleSelectionListItem = VehicleSelectionListItemUi
