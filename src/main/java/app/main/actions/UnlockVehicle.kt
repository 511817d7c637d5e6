package app.main.actions

import app.selection.SelectionState
import app.state.ConfirmVehicle
import app.vehicle.ui.ActionType
import app.vehicle.ui.QrVehicleSelection
import app.vehicle.ui.VehicleAction
import no.talrebex.jalritia.ui.main.MainViewModel

/**
 * Looks up the vehicle of [state] and posts an unlock action for it.
 */
suspend fun unlockVehicle(state: SelectionState, viewModel: MainViewModel) {
    // Callers must pass a ConfirmVehicle state, because any other state throws ClassCastException.
    val vehicleData = (state as ConfirmVehicle).vehicle
    val vehicle = viewModel.stationRepository.fetchVehicle(vehicleData)
    // The selection keeps the original vehicle data alongside the fetched vehicle's id.
    val details = VehicleDetails(VehicleAction(QrVehicleSelection(vehicleData, vehicle.id), ActionType.UNLOCK))
    viewModel.mainActions.setValue(details)
}
