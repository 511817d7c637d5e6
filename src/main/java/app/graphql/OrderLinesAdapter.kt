/*
 * Reads and writes the orderLines array of OrderLinesFields, turning each element into an
 * OrderLine2 or null through OrderLineAdapter. The array is walked element by element between
 * beginArray and endArray, and the object around it is opened and closed by the caller.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

abstract class OrderLinesAdapter : Adapter<OrderLinesFields> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "orderLines"
        )

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : OrderLinesFields
        {
      var _orderLines: List<OrderLine2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // An empty JSON array gives an empty list, and a null element stays as a null entry:
            // an array of one line object and one null gives a list of size two.
            val array1 = mutableListOf<OrderLine2?>()
            reader.beginArray()
            while (reader.hasNext()) {
              // obj(false) opens and closes each element without buffering, since OrderLineAdapter
              // reads each object once.
              array1.add(OrderLineAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters))
            }
            reader.endArray()
            _orderLines = array1
          }
          else -> break
        }
      }
      // If orderLines never appeared, the !! throws NullPointerException.
      return OrderLinesFields(
        orderLines = _orderLines!!
      )
    }

    fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderLinesFields
    ) {
      writer.name("orderLines")
      val array1 = value.orderLines
      writer.beginArray()
      array1.forEach {
        OrderLineAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, it)
      }
      writer.endArray()
    }
  }
}
