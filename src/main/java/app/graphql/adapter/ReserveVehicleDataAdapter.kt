/*
 * Converts the reserveVehicle mutation root, which has a single required field. That field is
 * handed to ReserveVehicleResponseAdapter through a buffering object wrapper, and toJson writes
 * the field name followed by the wrapped object.
 */
package app.graphql.adapter

import app.jalritia.state.RemoteReserveVehicleResponse
import app.jalritia.state.ReserveVehicleData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * reserveVehicle is required; a missing one throws at the !!.
 */
object ReserveVehicleDataAdapter : Adapter<ReserveVehicleData> {
    val RESPONSE_NAMES = listOf("reserveVehicle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReserveVehicleData {
        var reserveVehicle: RemoteReserveVehicleResponse? = null
        while (true) {
            // The loop ends at the first result other than 0, and a repeated reserveVehicle field
            // keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the union so its branches can rewind it.
                0 -> reserveVehicle = ReserveVehicleResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReserveVehicleData(reserveVehicle = reserveVehicle!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReserveVehicleData) {
        writer.name("reserveVehicle")
        // toJson uses the same obj(true) wrapping as fromJson, so the response's fields are
        // written inside one object.
        ReserveVehicleResponseAdapter.obj(true).toJson(writer, customScalarAdapters, value.reserveVehicle)
    }
}
