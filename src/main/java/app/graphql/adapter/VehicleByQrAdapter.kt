/*
 * Decodes and encodes the data of one query whose sole field, vehicleByQrCode, is handled by
 * TypenameDualFragmentAdapter. That adapter is first buffered by obj(true) and then made
 * null-tolerant by nullable().
 */
package app.graphql.adapter

import app.jalritia.state.VehicleByQrCode
import app.jalritia.state.VehicleByQrData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Root adapter of VehicleByQrQuery: reads vehicleByQrCode, buffered because both vehicle fragments
 * are read after a rewind. A null vehicle stays null.
 */
object VehicleByQrAdapter : Adapter<VehicleByQrData> {
    private val RESPONSE_NAMES = listOf("vehicleByQrCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleByQrData {
        var vehicleByQrCode: VehicleByQrCode? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // nullable() turns a JSON null into a Kotlin null before the buffered adapter runs, so
            // only non-null objects reach TypenameDualFragmentAdapter.
            vehicleByQrCode = TypenameDualFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        // Unlike the other root adapters here, a missing field is not an error: vehicleByQrCode
        // keeps its initial null.
        return VehicleByQrData(
            vehicleByQrCode = vehicleByQrCode,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VehicleByQrData) {
        writer.name("vehicleByQrCode")
        TypenameDualFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.vehicleByQrCode)
    }
}
