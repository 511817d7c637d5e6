/*
 * Performs the same lat/lng reading and writing as LatLngAdapter2 but produces a LatLngPair, with
 * the adapter and its name list visible only inside the module.
 */
package app.graphql.adapter

import app.state.LatLngPair
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LatLngPairAdapter : Adapter<LatLngPair> {
  internal val RESPONSE_NAMES: List<String> = listOf(
    "lat",
    "lng",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatLngPair {
    var lat: Double? = null
    var lng: Double? = null

    while (true) {
      // Key order in the JSON does not matter because selectName matches by name. A repeated key
      // overwrites the earlier value, and missing keys stay null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> lng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LatLngPair(
      lat = lat,
      lng = lng,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LatLngPair
  ) {
    // Both keys are always written, with JSON null for a null coordinate.
    writer.name("lat")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
    writer.name("lng")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
  }
}
