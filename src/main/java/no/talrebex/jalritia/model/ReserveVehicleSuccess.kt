/*
 * Wraps a remote reservation as the success case of ReserveVehicleResponse, converting the nested
 * reservation through VehicleReservation.fromRemote.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.RemoteVehicleReservation

data class ReserveVehicleSuccess(val vehicleReservation: VehicleReservation) : ReserveVehicleResponse() {
    companion object {
        fun fromRemote(asVehicleReservation: RemoteVehicleReservation) = ReserveVehicleSuccess(
            VehicleReservation.fromRemote(asVehicleReservation.vehicleReservation)
        )
    }
}
