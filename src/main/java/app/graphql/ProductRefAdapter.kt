/*
 * Reads and writes a product reference that carries only a required string id;
 * ProductHolderAdapter uses it for its product field.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductRefAdapter : Adapter<Product4> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product4 {
    var id: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      id = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // If "id" never appears, id stays null and the !! throws.
    return Product4(
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Product4) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  private val RESPONSE_NAMES = listOf("id")
}
