/*
 * Converts a discount object between JSON and Discount2 by reading __typename itself and then
 * handing the whole object to DiscountAdapter3 for discountFields. Reading passes over the same
 * object twice, so the reader must be able to rewind. Writing emits __typename and then the
 * fragment's fields into an object the caller opens and closes.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiscountAdapter : Adapter<Discount2> {
  val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Discount2
      {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val discountFields = DiscountAdapter3.fromJson(reader, customScalarAdapters)
    // The !! throws NullPointerException when the first pass found no __typename or found it null.
    return Discount2(
      __typename = _typename!!,
      discountFields = discountFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Discount2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    DiscountAdapter3.toJson(writer, customScalarAdapters, value.discountFields)
  }
}
