/*
 * Describes a GraphQL query that looks up one vehicle by a QR code string, sending that code as
 * its only variable. The Apollo runtime takes the text or the fixed id(), writes qrCode through
 * serializeVariables, and parses the reply into VehicleByQrData with VehicleByQrAdapter. The
 * document pulls in the vehicle and location fragments, whose fields end up in VehicleByQrCode.
 */
package app.jalritia.state

import app.graphql.adapter.VehicleByQrAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * As a data class, two queries with the same qrCode compare equal.
 */
data class VehicleByQrQuery(
    val qrCode: String
) : Query<VehicleByQrData> {

    override fun adapter(): Adapter<VehicleByQrData> = VehicleByQrAdapter.obj(false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // This name must match the $qrCode variable in the text from document().
        writer.name("qrCode")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            qrCode
        )
    }

    override fun id() = "fdcf8e6ba899385d33f6237a2d9aca944727cf2d2e8c40bffc3e81aec644768f"

    /**
     * The two vehicle fragments are repeated word for word in ActiveVehicleReservationQuery's
     * document, so a change to one copy leaves the other out of step.
     */
    override fun document() = "query VehicleByQr(\$qrCode: String!) { vehicleByQrCode(qrCode: \$qrCode) { __typename ...vehicleFields ...vehicleLocationFields } }  fragment vehicleFields on Vehicle { id name number category virtuallyCapable available batteryCharge lockVisual currentRange maxRange }  fragment vehicleLocationFields on Vehicle { location { location { lat lng } } }"

    override fun name() = "VehicleByQr"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()
}
