/*
 * Builds a ProductRef from one JSON object read twice. A first pass picks out __typename; then the
 * reader rewinds and ProductRefFieldsAdapter reads the fragment from the same object. Callers must
 * supply a reader that can rewind, which ProductDataAdapter does through obj(true).
 */
package app.graphql.adapter

import app.state.ProductRef
import app.graphql.ProductRefFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ProductRefAdapter : Adapter<ProductRef> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductRef {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the start of the same object again
    reader.rewind()
    val productRefFields = ProductRefFieldsAdapter.readFragment(reader, customScalarAdapters)

    // typename!! makes __typename required: without it the read throws before any ProductRef is
    // built.
    return ProductRef(
      typename = typename!!,
      productRefFields = productRefFields,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductRef
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's fields go into the same object after __typename, since no nested object is
    // opened here.
    ProductRefFieldsAdapter.writeFragment(writer, customScalarAdapters, value.productRefFields)
  }
}
