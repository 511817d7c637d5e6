/*
 * Converts the PartialTripQuery root, whose only field is an optional trip. The trip object itself
 * is handed to ActiveTripAdapter.
 */
package app.graphql.adapter

import app.jalritia.state.ActiveTripData
import app.jalritia.state.PartialTripData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Root adapter of PartialTripQuery: reads trip through ActiveTripAdapter; a null trip stays null.
 */
object PartialTripAdapter : Adapter<PartialTripData> {
    private val RESPONSE_NAMES = listOf("trip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialTripData {
        var trip: ActiveTripData? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(false) reads the trip without buffering it, and nullable() turns a JSON null
            // into a null trip. An absent trip field also leaves the value null, so a missing trip
            // is not an error here.
            trip = ActiveTripAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        }
        return PartialTripData(
            trip = trip,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartialTripData) {
        writer.name("trip")
        // A null trip is written as an explicit JSON null.
        ActiveTripAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.trip)
    }
}
