/*
 * Vehicle event carrying the id of the station where an unlock started.
 */
package app.vehicle.ui

data class VehicleUnlockStartedAtStationEvent(
    val stationId: String,
) : VehicleEvent()
