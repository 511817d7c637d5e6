/*
 * Selection source pairing a scanned QR code with a vehicle id; ReserveSelectedVehicle logs it and
 * starts nothing.
 */
package app.vehicle.ui

data class Qr(
    val qrCode: String,
    override val vehicleId: String,
) : VehicleSelectionSource()
