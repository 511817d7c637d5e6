package app.graphql.adapter

import app.jalritia.state.LockFence
import apollo.adapter.Adapters
import apollo.adapter.CustomScalarAdapters
import apollo.adapter.JsonAdapter
import apollo.json.JsonReader
import apollo.json.JsonWriter

/**
 * Maps a lat/lng object to LockFence. Both coordinates are optional, so a missing or null key
 * leaves that coordinate null instead of failing. Other keys end the read.
 */
public object LatLngAdapter2 : JsonAdapter<LockFence> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "lat",
    "lng",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LockFence {
    var lat: Double? = null
    var lng: Double? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> lat = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> lng = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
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
    // Both keys are always written, as JSON null when a coordinate is absent.
    writer.name("lat")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

    writer.name("lng")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
  }
}
