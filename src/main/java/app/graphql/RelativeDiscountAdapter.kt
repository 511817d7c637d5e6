/*
 * Reads and writes a relative discount, an object with one required numeric amount, through a
 * companion-object Adapter. DiscountAmountAdapter calls it on the same reader after rewinding it.
 * On output, it writes only the field, inside the object the caller has open.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class RelativeDiscountAdapter {
  companion object : Adapter<RelativeDiscount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RelativeDiscount {
      var amount: Double? = null
      // selectName returns 0 only for "amount"; any other result ends the loop.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
      }

      // If no "amount" key was read, amount is still null and the !! throws.
      return RelativeDiscount(
          amount = amount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelativeDiscount) {
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }

    private val RESPONSE_NAMES = listOf("amount")
  }
}
