/*
 * Converts between a JSON object's totalAmountDiscounted number and a Discount4, in both
 * directions.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiscountedAmountAdapter : Adapter<Discount4> {
  final val fieldNames: List<String> = listOf("totalAmountDiscounted")

  /**
   * Expects the reader to be already inside the object, as the obj() wrapper in PaymentAdapter
   * arranges; a missing totalAmountDiscounted makes the !! throw a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Discount4 {
    var totalAmountDiscounted: kotlin.Double? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> totalAmountDiscounted = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> return Discount4(totalAmountDiscounted = totalAmountDiscounted!!)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Discount4,
  ) {
    // Writes only the name/value pair; the enclosing braces come from whatever wraps this adapter.
    writer.name("totalAmountDiscounted")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmountDiscounted)
  }
}
