/*
 * Converts between a DockGroupId and a JSON object holding only an id field, reading that single
 * field back and writing it under the same name.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdOnlyAdapter : Adapter<DockGroupId> {
  val idSelections = listOf(
        "id",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroupId {
    var id: String? = null
    while (true) {
      // selectName gives the position of the next field name within idSelections; 0 means id was
      // found, and any other result ends the loop.
      when (reader.selectName(idSelections)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id is required, so id!! throws a NullPointerException when the object had no id field.
    return DockGroupId(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroupId) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
