/*
 * Splits a remote reservation response into success or error by its GraphQL type name.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.RemoteReserveVehicleResponse

sealed class ReserveVehicleResponse {
    companion object {
        fun fromRemote(response: RemoteReserveVehicleResponse): ReserveVehicleResponse {
            return if (response.__typename == "VehicleReservation") {
                // The !! throws if the type name matches but the cast view is null.
                ReserveVehicleSuccess.fromRemote(response.asVehicleReservation!!)
            } else {
                // Every other type name goes to the error mapping.
                ReserveVehicleError.fromRemote(response)
            }
        }
    }
}
