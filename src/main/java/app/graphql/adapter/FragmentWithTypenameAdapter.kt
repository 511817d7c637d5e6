/*
 * Reads an OnOrder from one JSON object in two passes. The first pass picks out __typename; after
 * a rewind, SubscriptionOrderFieldsAdapter reads the same object again. The reader must therefore
 * be able to rewind. toJson writes __typename and then the fragment's fields into the one object
 * the caller opened.
 */
package app.graphql.adapter

import app.jalritia.state.OnOrder
import app.graphql.SubscriptionOrderFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FragmentWithTypenameAdapter : Adapter<OnOrder> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnOrder {
    var typename: String? = null

    while (true) {
      // Only __typename is matched in this pass. Other keys are passed over here and read after
      // the rewind by the fragment adapter.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the start of the same object again
    reader.rewind()
    val subscriptionOrderFields = SubscriptionOrderFieldsAdapter.fromJson(reader,
        customScalarAdapters)

    // typename!! throws when the object had no __typename key, so that key is required.
    return OnOrder(
      __typename = typename!!,
      subscriptionOrderFields = subscriptionOrderFields,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnOrder
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SubscriptionOrderFieldsAdapter.toJson(writer, customScalarAdapters,
        value.subscriptionOrderFields)
  }
}
