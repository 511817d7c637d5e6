/*
 * Converts a Location2 coordinate pair between JSON and the model. It reads lat and lng in any
 * order in a single pass and writes them back in lat, lng order.
 */
package app.graphql.adapter

import app.jalritia.state.Location2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a dock group's coord; lat and lng may each be null.
 */
object PositionAdapter : Adapter<Location2> {
    private val RESPONSE_NAMES = listOf("lat", "lng")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Location2 {
        var lat: Double? = null
        var lng: Double? = null
        while (true) {
            // An absent field and a JSON null both leave its value null, so a Location2 may hold
            // neither, one or both coordinates.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> lng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Location2(
            lat = lat,
            lng = lng,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Location2) {
        writer.name("lat")
        // A null coordinate is written as an explicit JSON null rather than left out.
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
    }
}
