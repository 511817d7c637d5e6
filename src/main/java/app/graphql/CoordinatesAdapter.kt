/*
 * Converts a coordinates object with optional lat and lng numbers to and from response JSON.
 * fromJson dispatches on each key's index, and toJson writes both names. Neither method opens or
 * closes the object; LocationHolderAdapter leaves that to its obj(false) wrapper.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CoordinatesAdapter : Adapter<Coordinates> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coordinates {
        var lat: Double? = null
        var lng: Double? = null
        // selectName gives each key's index in RESPONSE_NAMES, so the branch numbers must follow
        // that list's order; any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> lng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is required: a missing key leaves it null, and toJson then writes JSON
        // null for it.
        return Coordinates(
            lat = lat,
            lng = lng,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coordinates) {
        writer.name("lat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

        writer.name("lng")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
    }

    private val RESPONSE_NAMES = listOf(
        "lat",
        "lng",
    )
}
