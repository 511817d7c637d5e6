package stationdetails

import no.talrebex.jalritia.model.VehicleCategory

/** The icon a vehicle category shows in a station's availability badges. */
class VehicleIcon(val iconRes: Int) {
    companion object {
        fun fromCategory(category: VehicleCategory) = VehicleIcon(category.icon)
    }
}
