package app.jalritia.state

import com.apollographql.apollo3.api.Query

/**
 * The system's vehicles that stand at no dock group.
 */
data class FreeFloatingVehiclesData(
    val freeFloatingVehicles: List<RemoteFreeFloatingVehicle>,
) : Query.Data {

    override fun toString() = "Data(freeFloatingVehicles=$freeFloatingVehicles)"
}
