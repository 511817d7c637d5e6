package app.jalritia.state

import app.graphql.adapter.VehicleByQrAdapter
import l3.B_2
import l3.c_2
import l3.k_2
import l3.w_2
import p3.e_2

/**
 * qrCode fills the single String! argument of the VehicleByQr query.
 */
data class VehicleByQrQuery(
    val qrCode: String
) : B_2 {

    override fun a(): w_2 = c_2.b(VehicleByQrAdapter, false)

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2
    ) {
        // This name must match the $qrCode variable in the text from d().
        writer.j0("qrCode")
        c_2.a.b(
            writer,
            customScalarAdapters,
            qrCode
        )
    }

    override fun c() = "fdcf8e6ba899385d33f6237a2d9aca944727cf2d2e8c40bffc3e81aec644768f"

    /**
     * Fragment fields must stay in step with VehicleFields and VehicleLocationFields parsing.
     */
    override fun d() = "query VehicleByQr(\$qrCode: String!) { vehicleByQrCode(qrCode: \$qrCode) { __typename ...vehicleFields ...vehicleLocationFields } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment vehicleLocationFields on Vehicle { location { location { lat lng } } }"

    override fun e() = "VehicleByQr"
}
