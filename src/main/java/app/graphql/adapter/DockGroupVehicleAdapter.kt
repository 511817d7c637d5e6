/*
 * Converts one dock-group vehicle object to DockGroupVehicleData and back. The same object is read
 * three times: once for __typename, then after a rewind by VehicleFieldsAdapter, then after
 * another rewind by VehicleLocationFieldsAdapter. toJson writes __typename, then lets both
 * fragment adapters add their fields to the one open object in that order.
 */
package app.graphql.adapter

import app.graphql.VehicleFieldsAdapter
import app.graphql.VehicleLocationFieldsAdapter
import app.jalritia.state.DockGroupVehicleData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads one vehicle of a dock group: __typename, then both vehicle fragments from the same object.
 */
object DockGroupVehicleAdapter : Adapter<DockGroupVehicleData> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroupVehicleData {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val vehicleFields = VehicleFieldsAdapter.read(reader, customScalarAdapters)
        // Each fragment read starts from a fresh rewind, so neither depends on where the previous
        // read left the reader.
        reader.rewind()
        val vehicleLocationFields = VehicleLocationFieldsAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException when __typename was absent. Both fragments are
        // always read, so neither is null here.
        return DockGroupVehicleData(
            __typename = typename!!,
            vehicleFields = vehicleFields,
            vehicleLocationFields = vehicleLocationFields,
        )
    }

    /**
     * The write order mirrors the read order. Neither fragment adapter opens a new object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroupVehicleData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        VehicleFieldsAdapter.write(writer, customScalarAdapters, value.vehicleFields)
        VehicleLocationFieldsAdapter.toJson(writer, customScalarAdapters, value.vehicleLocationFields)
    }
}
