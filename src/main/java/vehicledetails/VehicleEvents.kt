package vehicledetails

import app.vehicle.ui.VehicleEvent
import common.BindingValue

/** The vehicle details are done with: the screen closes. */
object VehicleFinishedEvent : VehicleEvent()

/** A trip started with the vehicle. */
object VehicleUnlockStartedEvent : VehicleEvent()

/** A message for the rider. */
data class VehicleMessageEvent(val message: BindingValue) : VehicleEvent()
