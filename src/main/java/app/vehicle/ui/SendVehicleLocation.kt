/*
 * Passes a vehicle and the user's location to VehicleDetailsViewModel.unlockFreeFloatingVehicle
 * and does nothing else.
 */
package app.vehicle.ui

import no.talrebex.jalritia.model.UserLocation
import no.talrebex.jalritia.model.Vehicle
import no.talrebex.jalritia.ui.vehicle.VehicleDetailsViewModel

class SendVehicleLocation(
    private val viewModel: VehicleDetailsViewModel,
    private val vehicle: Vehicle,
    private val location: UserLocation,
) {

    suspend operator fun invoke() {
        viewModel.unlockFreeFloatingVehicle(vehicle, location)
    }
}
