package stationdetails

import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel
import timber.log.Timber

/** Reloads the list of vehicles docked at one station into the view model's list state. */
class VehiclesAtStationRefresher(val viewModel: StationDetailsViewModel, val stationId: String) {

    /** A failed load is only logged, and the list shown stays as it was. */
    suspend fun refresh() {
        try {
            val vehicles = viewModel.stationRepository.getVehiclesAtStation(stationId)
            val state = viewModel.vehiclesAtStationState.value ?: VehiclesAtStationViewState()
            viewModel.vehiclesAtStationState.value = state.copy(list = vehicles)
            StationDetailsViewModel.updateVehiclesAtStation(viewModel)
        } catch (e: Exception) {
            Timber.e(e, "Failed to load the vehicles at station $stationId")
        }
    }
}
