/*
 * A MapEvent carrying the VehicleAction that FetchVehicleByQrJob posts after a successful QR
 * lookup.
 */
package app.map

import app.vehicle.ui.VehicleAction

data class VehicleDetails(val args: VehicleAction) : MapEvent()
