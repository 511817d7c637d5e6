/*
 * Selection source that ReserveSelectedVehicle reserves with no station, holding only the vehicle
 * id.
 */
package app.vehicle.ui

data class FreeFloating(
    override val vehicleId: String,
) : VehicleSelectionSource()
