/*
 * Defines a main action wrapping a vehicle action, such as an unlock.
 */
package app.main.actions

import app.vehicle.ui.VehicleAction

data class VehicleDetails(val vehicleDetails: VehicleAction) : MainAction()
