package app.graphql

import no.talrebex.jalritia.type.VehicleCategory2

/**
 * How many vehicles of one category a dock group cannot offer.
 */
data class VehicleCategoryCount(
    val category: VehicleCategory2,
    val count: Int,
) {
    override fun toString(): String = "UnavailableVehicleCategory(category=$category, count=$count)"
}
