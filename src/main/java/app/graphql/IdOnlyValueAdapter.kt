/*
 * Reads and writes a DockGroup as a JSON object with just its id field, so only the id survives a
 * round trip.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyValueAdapter : Adapter<DockGroup> {
  val idSelections = listOf(
        "id",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroup {
    var id: String? = null
    while (true) {
      // Index 0 matches the one entry of idSelections; every other value returned by selectName
      // breaks out of the read loop.
      when (reader.selectName(idSelections)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id makes id!! throw rather than build a DockGroup with a null id.
    return DockGroup(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroup) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
