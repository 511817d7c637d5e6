package app.jalritia.state

import l3.x_2

/**
 * vehicleByQrCode is nullable, so callers must handle a missing vehicle.
 */
data class VehicleByQrData(
    val vehicleByQrCode: VehicleByQrCode?
) : x_2 {

    override fun toString() = "Data(vehicleByQrCode=$vehicleByQrCode)"
}
