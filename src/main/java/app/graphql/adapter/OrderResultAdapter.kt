/*
 * Reads and writes a polymorphic order result. It first finds __typename, then rewinds the reader
 * so that the Order or SubscriptionOrderError fragment adapter reads the same object again. The
 * result keeps the typename plus whichever fragment matched. toJson writes the typename and then
 * the fields of any non-null fragment into the same object.
 */
package app.graphql.adapter

import app.state.Order
import app.state.OrderResult
import app.state.SubscriptionOrderError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object OrderResultAdapter : Adapter<OrderResult> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderResult {
    var __typename: String? = null
    var order: Order? = null
    var subscriptionOrderError: SubscriptionOrderError? = null

    // This pass consumes the whole object and skips every field except __typename, which is why
    // each fragment read below starts with rewind().
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws an IllegalStateException, because the choice of fragment depends
    // on it.
    check(__typename != null) {
      "__typename was not found"
    }
    // The typename is tested against each fragment's type condition. For a typename that matches
    // neither condition, both fragments stay null.
    if (possibleTypes("Order").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      order = OrderAdapter.readFrom(reader, customScalarAdapters)
    }
    if (possibleTypes("SubscriptionOrderError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      subscriptionOrderError = SubscriptionOrderErrorAdapter.readFrom(reader, customScalarAdapters)
    }
    return OrderResult(
            __typename = __typename,
            order = order,
            subscriptionOrderError = subscriptionOrderError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.order != null) {
      OrderAdapter.writeTo(writer, customScalarAdapters, value.order)
    }
    if (value.subscriptionOrderError != null) {
      SubscriptionOrderErrorAdapter.writeTo(writer, customScalarAdapters, value.subscriptionOrderError)
    }
  }
}
