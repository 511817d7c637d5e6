/*
 * Reads and writes the dockGroupVehicles field as a nullable list of nullable items, each decoded
 * by DockGroupVehicleAdapter. The chain is built from the inside out: obj(true) buffers and opens
 * each element object, nullable() allows an element to be JSON null, list() walks the array, and
 * the outer nullable() allows the whole field to be JSON null.
 */
package app.graphql.adapter

import app.jalritia.state.DockGroupVehiclesData
import app.jalritia.state.DockGroupVehicleData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DockGroupVehiclesAdapter : Adapter<DockGroupVehiclesData> {
    val RESPONSE_NAMES = listOf("dockGroupVehicles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroupVehiclesData {
        // Null when the field is absent or null; an empty array gives an empty list, not null.
        var dockGroupVehicles: List<DockGroupVehicleData?>? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    dockGroupVehicles =
                        DockGroupVehicleAdapter.obj(true).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return DockGroupVehiclesData(
            dockGroupVehicles = dockGroupVehicles
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroupVehiclesData) {
        writer.name("dockGroupVehicles")
        // Uses the same chain as fromJson, so both directions agree on nullability.
        DockGroupVehicleAdapter.obj(true).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.dockGroupVehicles)
    }
}
