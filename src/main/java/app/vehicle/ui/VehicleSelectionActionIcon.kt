package app.vehicle.ui

import no.talrebex.jalritia.R

/** The icon a station's vehicle row shows for its action; an unavailable vehicle shows a stop mark. */
val VehicleSelectionAction.iconRes: Int
    get() = when (this) {
        VehicleSelectionAction.UNLOCK -> R.drawable.ic_vehicle_unlock
        VehicleSelectionAction.RESERVE -> R.drawable.ic_vehicle_reserve
        VehicleSelectionAction.UNAVAILABLE -> R.drawable.ic_close
    }
