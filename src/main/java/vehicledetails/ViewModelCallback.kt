package vehicledetails

import no.talrebex.jalritia.model.Station
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel

/**
 * The vehicle details view model's callbacks, told apart by [id]: 0 takes a new vehicle as the
 * selected one, 8 labels a station (its title), 9 labels a vehicle (its name, else its number).
 */
class ViewModelCallback(val viewModel: VehicleDetailsViewModel, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> viewModel.selectedVehicle.setValue(value as Vehicle?)
        8 -> (value as Station?)?.title.orEmpty()
        9 -> (value as Vehicle?)?.let { it.name?.takeIf(String::isNotEmpty) ?: it.number }.orEmpty()
        else -> throw IllegalArgumentException("No callback $id")
    }
}
