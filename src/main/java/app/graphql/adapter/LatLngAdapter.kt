/*
 * Maps a coordinate object with optional lat and lng numbers to LatLngData and back. Either
 * coordinate may be missing or null and is then kept as null, so a result can hold one coordinate
 * without the other.
 */
package app.graphql.adapter

import app.jalritia.state.LatLngData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LatLngAdapter : Adapter<LatLngData> {
    val RESPONSE_NAMES = listOf("lat", "lng")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatLngData {
        // If a name appears twice in the object, the later value overwrites the earlier one in
        // these locals.
        var lat: Double? = null
        var lng: Double? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    lng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break@loop
                }
            }
        }
        return LatLngData(
            lat = lat,
            lng = lng
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LatLngData) {
        // Both keys are always written, as JSON null when a value is absent.
        writer.name("lat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
    }
}
