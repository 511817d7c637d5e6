/*
 * A TripScreenEvent whose only payload is a VehicleAction.
 */
package app.trip

import app.vehicle.ui.VehicleAction

data class OpenVehicleFullScreenDetailsEvent(val args: VehicleAction) : TripScreenEvent()
