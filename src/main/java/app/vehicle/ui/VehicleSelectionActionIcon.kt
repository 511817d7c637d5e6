package app.vehicle.ui

import no.talrebex.jalritia.R

/** The icon a station's vehicle row shows for its action; an unavailable vehicle shows a stop mark. */
val VehicleSelectionAction.iconRes: Int
    get() = when (this) {
        VehicleSelectionAction.UNLOCK -> R.drawable.ic_vehicle_unlock
        VehicleSelectionAction.RESERVE -> R.drawable.ic_vehicle_reserve
        VehicleSelectionAction.UNAVAILABLE -> R.drawable.ic_close
    }

/** The word a station's vehicle row shows beside its action's icon. */
val VehicleSelectionAction.wordRes: Int
    get() = when (this) {
        VehicleSelectionAction.UNLOCK -> R.string.vehicle_row_unlock
        VehicleSelectionAction.RESERVE -> R.string.vehicle_row_reserve
        VehicleSelectionAction.UNAVAILABLE -> R.string.vehicle_row_unavailable
    }
