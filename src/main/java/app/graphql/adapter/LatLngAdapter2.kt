/*
 * Maps a JSON object with optional lat and lng numbers onto a LockFence and back, inside an object
 * the caller opens and closes.
 */
package app.graphql.adapter

import app.jalritia.state.LockFence
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LatLngAdapter2 : Adapter<LockFence> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "lat",
    "lng",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LockFence {
    var lat: Double? = null
    var lng: Double? = null

    while (true) {
      // 0 and 1 follow RESPONSE_NAMES. An absent key or a JSON null leaves that coordinate null,
      // so a LockFence may carry neither value. The loop ends at else once no listed name remains.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> lng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LockFence(
      lat = lat,
      lng = lng,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LockFence
  ) {
    writer.name("lat")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

    writer.name("lng")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
  }
}
