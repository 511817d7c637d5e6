/*
 * Result root of the QR lookup; vehicleByQrCode is null when the response holds none.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Query

data class VehicleByQrData(
    val vehicleByQrCode: VehicleByQrCode?
) : Query.Data {

    override fun toString() = "Data(vehicleByQrCode=$vehicleByQrCode)"
}
