/*
 * Runs station-details updates in the view model, with an integer selector fixed at construction
 * choosing the work. Selectors 0 to 12 ignore the argument and call one of three update functions.
 * Selector 13 treats the argument as a refresh flag and may start a coroutine that reloads the
 * vehicles at the station. Any other selector turns a Station into a StationDescriptionViewState
 * and returns it. Every other path returns Unit.
 */
package stationdetails

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import timber.log.Timber
import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel

// Shared observer for the station details sources; the selector picks which update runs.
class StationDetailsUpdater(val viewModel: StationDetailsViewModel, val selector: Int) :
    Lambda<Any?>(1),
    (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (selector) {
            // Selectors 0 and 1 update availability, 2 and 3 update the station state, and 4 to 12
            // update the vehicles at the station.
            0 -> StationDetailsViewModel.updateAvailabilityState(viewModel)
            1 -> StationDetailsViewModel.updateAvailabilityState(viewModel)
            2 -> StationDetailsViewModel.updateStationState(viewModel)
            3 -> StationDetailsViewModel.updateStationState(viewModel)
            4 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            5 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            6 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            7 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            8 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            9 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            10 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            11 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            12 -> StationDetailsViewModel.updateVehiclesAtStation(viewModel)
            13 -> {
                // Refresh request: reload the vehicles at the current station when possible.
                if (value as Boolean) {
                    // The id is read once into a local, so the launched coroutine uses this value
                    // even if stationId changes later.
                    val stationId = viewModel.stationId.value as String?
                    if (stationId == null) {
                        Timber.e("No stationId. Cannot refresh list of vehicles at station.")
                    } else if (!viewModel.networkMonitor.isConnected.get()) {
                        Timber.w("No network. Cannot refresh list of vehicles at station.")
                    } else {
                        // The refresh runs in viewModelScope, so it is cancelled along with that
                        // scope.
                        viewModel.viewModelScope.launch { VehiclesAtStationRefresher(viewModel, stationId).refresh() }
                    }
                }
            }
            else -> {
                val station = value as Station?
                return if (station != null) {
                    val title = station.title
                    // A subtitle of "  " is blank, so isSubtitleVisible becomes false while
                    // subtitleText still holds "  ".
                    val isSubtitleVisible = station.subtitle.isNotBlank()
                    val subtitle = station.subtitle
                    StationDescriptionViewState(title, isSubtitleVisible, subtitle)
                } else {
                    // A null station gives an empty title and a hidden, empty subtitle.
                    StationDescriptionViewState("", false, "")
                }
            }
        }
        return Unit
    }
}
