package app.vehicle.ui

/** A screen that vehicle actions (reserve, unlock) are reported to; the map is one. */
interface VehicleActionListener {
    /** Opens the picked vehicle, to reserve or unlock it as the action says. */
    fun onVehicleAction(action: VehicleAction) {}
}
