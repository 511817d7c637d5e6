/*
 * Unlocks the given vehicle at the station id taken from its Station selection by handing both to
 * VehicleDetailsViewModel.unlockVehicleAtStation.
 */
package app.vehicle.ui

import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel

class ReserveStationVehicle(
    private val viewModel: VehicleDetailsViewModel,
    private val selection: Station,
    private val vehicle: Vehicle,
) {

    suspend operator fun invoke() {
        val stationId = selection.stationId
        viewModel.unlockVehicleAtStation(stationId, vehicle)
    }
}
