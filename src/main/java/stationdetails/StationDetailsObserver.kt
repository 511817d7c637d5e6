/*
 * Routes one-argument callbacks to view-model work, using an integer selector fixed at
 * construction. Selectors 0 and 1 set or clear the selected vehicle category and then run
 * onVehicleCategoryChanged. Selectors 2 and 3 return a new mapped LiveData. Every other selector
 * runs one update function and returns Unit. The argument is read only by selectors 0, 2 and 3, so
 * sources that only need a refresh share this class and differ by selector alone.
 */
package stationdetails

import androidx.lifecycle.map
import kotlin.jvm.internal.Lambda
import lookup.KeyedMapper
import no.talrebex.jalritia.model.VehicleCategory
import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel
import transform.LiveDataMapper

// Shared observer for the station details sources; the selector picks which view state is refreshed.
class StationDetailsObserver(val viewModel: StationDetailsViewModel, val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Selectors outside 0..28, including negative ones, fall to the else branch and refresh the
     * primary action button.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                // The new category, which may be null, is stored before the change handler runs. A
                // value of another type makes the cast throw ClassCastException.
                viewModel.setSelectedVehicleCategory(value as VehicleCategory?)
                StationDetailsViewModel.onVehicleCategoryChanged(viewModel)
            }
            1 -> {
                // Ignores the incoming value, clears the selection and runs the same handler as
                // selector 0.
                viewModel.setSelectedVehicleCategory(null)
                StationDetailsViewModel.onVehicleCategoryChanged(viewModel)
            }
            // Each call returns a fresh LiveData mapped from vehicleAvailability. The value must
            // be an Int or null, or the cast throws.
            2 -> return viewModel.vehicleAvailability.map(LiveDataMapper(5, value as Int?))
            // The value must be a String or null; it becomes the key of the KeyedMapper applied to
            // the stations LiveData.
            3 -> return viewModel.stationRepository.stations.map(KeyedMapper(value as String?, 7))
            // Selectors 4 through 9 all rerun the station checks and ignore the value.
            4 -> StationDetailsViewModel.updateStationChecks(viewModel)
            5 -> StationDetailsViewModel.updateStationChecks(viewModel)
            6 -> StationDetailsViewModel.updateStationChecks(viewModel)
            7 -> StationDetailsViewModel.updateStationChecks(viewModel)
            8 -> StationDetailsViewModel.updateStationChecks(viewModel)
            9 -> StationDetailsViewModel.updateStationChecks(viewModel)
            // Selectors 10 through 12 rebuild the location state.
            10 -> StationDetailsViewModel.updateLocationState(viewModel)
            11 -> StationDetailsViewModel.updateLocationState(viewModel)
            12 -> StationDetailsViewModel.updateLocationState(viewModel)
            // Selectors 13 through 16 rebuild the reservation state.
            13 -> StationDetailsViewModel.updateReservationState(viewModel)
            14 -> StationDetailsViewModel.updateReservationState(viewModel)
            15 -> StationDetailsViewModel.updateReservationState(viewModel)
            16 -> StationDetailsViewModel.updateReservationState(viewModel)
            // Selectors 17 through 21 rebuild the trip state.
            17 -> StationDetailsViewModel.updateTripState(viewModel)
            18 -> StationDetailsViewModel.updateTripState(viewModel)
            19 -> StationDetailsViewModel.updateTripState(viewModel)
            20 -> StationDetailsViewModel.updateTripState(viewModel)
            21 -> StationDetailsViewModel.updateTripState(viewModel)
            22 -> StationDetailsViewModel.updatePrimaryActionButton(viewModel)
            23 -> StationDetailsViewModel.updatePrimaryActionButton(viewModel)
            24 -> StationDetailsViewModel.updatePrimaryActionButton(viewModel)
            25 -> StationDetailsViewModel.updatePrimaryActionButton(viewModel)
            26 -> StationDetailsViewModel.updatePrimaryActionButton(viewModel)
            27 -> StationDetailsViewModel.updatePrimaryActionButton(viewModel)
            28 -> StationDetailsViewModel.updatePrimaryActionButton(viewModel)
            else -> StationDetailsViewModel.updatePrimaryActionButton(viewModel)
        }
        // Every branch that does not return a LiveData ends here with Unit.
        return Unit
    }
}
