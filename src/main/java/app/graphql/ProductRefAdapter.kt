package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import json.JsonReader
import json.JsonWriter
import lists.JsonNames

object ProductRefAdapter : JsonAdapter<Product4> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product4 {
    var id: String? = null
    // Only "id" is read. The loop stops at the first other selectName result.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // A missing id throws NullPointerException.
    return Product4(
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product4) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES = JsonNames.c("id")
}
