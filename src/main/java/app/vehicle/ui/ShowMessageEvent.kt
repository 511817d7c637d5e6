package app.vehicle.ui

/** ReserveSelectedVehicle's name for the vehicle screen's message event. */
typealias ShowMessageEvent = vehicledetails.VehicleMessageEvent
