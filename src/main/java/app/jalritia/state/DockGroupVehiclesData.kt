package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * The vehicles at a dock group; the list and its entries may be null.
 */
data class DockGroupVehiclesData(
    val dockGroupVehicles: List<DockGroupVehicleData?>?,
) : Query.Data {

    override fun toString() = "Data(dockGroupVehicles=$dockGroupVehicles)"
}
