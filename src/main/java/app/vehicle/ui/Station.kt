/*
 * Selection source tying a vehicle id to a station; ReserveSelectedVehicle reserves with its
 * stationId.
 */
package app.vehicle.ui

data class Station(
    val stationId: String,
    override val vehicleId: String,
) : VehicleSelectionSource()
