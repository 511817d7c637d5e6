/*
 * Decodes a TripOrderFields by reading the object's own scalar keys, rewinding, and passing the
 * whole object again to OrderLinesAdapter. write emits the three keys and then lets
 * OrderLinesAdapter add its keys to the same object. The reader must support rewind, as a buffered
 * reader does.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

abstract class TripOrderFieldsAdapter : Adapter<TripOrderFields> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "token",
            "amount"
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripOrderFields {
      var typename: String? = null
      var token: String? = null
      var amount: Double? = null


      // Keys other than these three are not stored here; OrderLinesAdapter picks out its own keys
      // after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> amount = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // The order lines fragment is read again from the start of the same object
      reader.rewind()
      val orderLinesFields = reader.run {
        OrderLinesAdapter.fromJson(this, customScalarAdapters)
      }

      // typename and token are required: if either key is absent, its !! throws.
      return TripOrderFields(
              typename = typename!!,
              token = token!!,
              amount = amount,
              orderLinesFields = orderLinesFields
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripOrderFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("amount")
      DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
      // No name is written first, because OrderLinesAdapter writes its own keys into the current
      // object, alongside token and amount.
      OrderLinesAdapter.toJson(writer, customScalarAdapters, value.orderLinesFields)
    }
  }
}
