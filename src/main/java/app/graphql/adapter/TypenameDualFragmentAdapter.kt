/*
 * Builds a VehicleByQrCode from one JSON object that carries __typename plus two fragments:
 * vehicle fields and vehicle-location fields. Reading takes three passes over the same object,
 * rewinding before each fragment so both start at the first field. Writing emits __typename and
 * then lets each fragment adapter append its fields, in the same order.
 */
package app.graphql.adapter

import app.jalritia.state.VehicleByQrCode
import app.graphql.VehicleFieldsAdapter
import app.graphql.VehicleLocationFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

data object TypenameDualFragmentAdapter : Adapter<VehicleByQrCode> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VehicleByQrCode {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each fragment reads its fields from the start of the same object
        reader.rewind()
        val vehicleFields = VehicleFieldsAdapter.read(reader, customScalarAdapters)
        // A second rewind is needed because the first fragment read moved the reader through the
        // object; without it the location fragment would start past the fields it needs.
        reader.rewind()
        val vehicleLocationFields = VehicleLocationFieldsAdapter.fromJson(reader, customScalarAdapters)
        return VehicleByQrCode(typename!!, vehicleFields, vehicleLocationFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VehicleByQrCode
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        VehicleFieldsAdapter.write(writer, customScalarAdapters, value.vehicleFields)
        VehicleLocationFieldsAdapter.toJson(writer, customScalarAdapters, value.vehicleLocationFields)
    }
}
