/*
 * Converts a CurrentSubscription to and from JSON by reading the same object twice: once for
 * __typename alone, then, after rewinding, for the subscription fragment's fields through
 * SubscriptionAdapter. Writing emits __typename followed by the fragment's fields.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter : Adapter<CurrentSubscription> {
  val typenameSelections = listOf(
        "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSubscription {
    var __typename: String? = null
    while (true) {
      // Only __typename is matched here; any other result ends this first pass, and the rewind
      // below lets SubscriptionAdapter see every field.
      when (reader.selectName(typenameSelections)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment's own fields
    reader.rewind()
    val subscriptionFields = SubscriptionAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws when the object had no __typename field.
    return CurrentSubscription(
      __typename = __typename!!,
      subscriptionFields = subscriptionFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSubscription) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SubscriptionAdapter.toJson(writer, customScalarAdapters, value.subscriptionFields)
  }
}
