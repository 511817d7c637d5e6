/*
 * Converts a product object between JSON and Product2 by reading __typename and then handing the
 * whole object to ProductFieldsAdapter for productFields. The reader is rewound between the two
 * passes, so it must support rewinding. Writing emits __typename followed by the fragment's
 * fields, without opening or closing the object itself.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter : Adapter<Product2> {
  val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Product2 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start
    reader.rewind()
    val productFields = ProductFieldsAdapter.fromJson(reader, customScalarAdapters)
    // The !! throws NullPointerException when __typename was absent or null, even after
    // productFields has been read.
    return Product2(
      __typename = _typename!!,
      productFields = productFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Product2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProductFieldsAdapter.toJson(writer, customScalarAdapters, value.productFields)
  }
}
