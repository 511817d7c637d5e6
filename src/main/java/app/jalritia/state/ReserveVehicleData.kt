/*
 * Wraps the reserveVehicle union answer as mutation data for Apollo.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Mutation

/**
 * reserveVehicle is non-null.
 */
data class ReserveVehicleData(
    val reserveVehicle: RemoteReserveVehicleResponse,
) : Mutation.Data {

    /**
     * Prints as Data(...).
     */
    override fun toString() = "Data(reserveVehicle=$reserveVehicle)"
}
