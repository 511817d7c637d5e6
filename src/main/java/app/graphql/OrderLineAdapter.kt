/*
 * Maps an order line object to and from OrderLine2: a required amount and title, plus an optional
 * type and discount. The type goes through GeneratedTypeAdapter.orderLineTypeAdapter and the
 * discount through DiscountAdapter, each wrapped in nullable() so that a JSON null reads as a
 * Kotlin null and is written back as null.
 */
package app.graphql

import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.OrderLineType2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OrderLineAdapter : Adapter<OrderLine2> {
  val RESPONSE_NAMES: List<String> = listOf(
        "totalAmount",
        "title",
        "type",
        "discount"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : OrderLine2
      {
    var _totalAmount: Double? = null
    var _title: String? = null
    var _type: OrderLineType2? = null
    var _discount: Discount2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _totalAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _type = GeneratedTypeAdapter.orderLineTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the discount object, which DiscountAdapter needs because it rewinds
        // and reads the same object twice.
        3 -> _discount = DiscountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only totalAmount and title are forced with !!; a type or discount that was absent stays
    // null.
    return OrderLine2(
      totalAmount = _totalAmount!!,
      title = _title!!,
      type = _type,
      discount = _discount
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrderLine2
  ) {
    writer.name("totalAmount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmount)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    // Writing uses the same adapters as reading, so type and discount come out in the form they
    // were read in.
    GeneratedTypeAdapter.orderLineTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("discount")
    DiscountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.discount)
  }
}
