package app.graphql

import no.talrebex.jalritia.type.VehicleCategory2

/**
 * How many vehicles of one category a dock group offers.
 */
data class VehicleCount(
    val category: VehicleCategory2,
    val count: Int,
) {
    override fun toString(): String = "AvailableVehicleCategory(category=$category, count=$count)"
}
