package app.graphql

import api.Adapters
import api.CustomScalarAdapters
import api.JsonAdapter
import json.JsonReader
import json.JsonWriter
import lists.JsonNames

/**
 * Callers use the companion as the adapter, as in RelativeDiscountAdapter.fromJson.
 */
abstract class RelativeDiscountAdapter {
  companion object : JsonAdapter<RelativeDiscount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RelativeDiscount {
      var amount: Double? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        amount = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
      }

      // A missing amount throws NullPointerException. DoubleAdapter also accepts no JSON null.
      return RelativeDiscount(
          amount = amount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelativeDiscount) {
      writer.name("amount")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }

    private val RESPONSE_NAMES = JsonNames.c("amount")
  }
}
