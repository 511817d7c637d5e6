/*
 * Maps a subscription object to and from SubscriptionFields. Reading accepts the six names in any
 * order, requires id and systemId, and leaves state, both dates and product null when they are
 * absent or null. Writing emits all six names in a fixed order and writes null for optional values
 * that are null. The caller opens and closes the surrounding object.
 */
package app.graphql

import apollo.adapter.DateAdapter
import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.SubscriptionState
import app.graphql.type.adapter.SubscriptionState_ResponseAdapter
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

abstract class SubscriptionAdapter : Adapter<SubscriptionFields> {
  /**
   * The functions are called through the companion, as SubscriptionAdapter.fromJson and toJson.
   */
  companion object {
    val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "systemId",
          "state",
          "validFrom",
          "validTo",
          "product"
        )

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubscriptionFields
        {
      var _id: String? = null
      var _systemId: String? = null
      var _state: SubscriptionState? = null
      var _validFrom: Date? = null
      var _validTo: Date? = null
      var _product: Product2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _systemId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state = SubscriptionState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // validFrom and validTo share DateAdapter, so its text format decides how both dates are
          // parsed and printed.
          3 -> _validFrom = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _validTo = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the product object because ProductAdapter rewinds and reads it a
          // second time for its fragment.
          5 -> _product = ProductAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and systemId use !!, so a response without either throws NullPointerException,
      // while the other four fall back to null.
      return SubscriptionFields(
        id = _id!!,
        systemId = _systemId!!,
        state = _state,
        validFrom = _validFrom,
        validTo = _validTo,
        product = _product
      )
    }

    fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("systemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.systemId)
      // state uses the same SubscriptionState_ResponseAdapter mapping when written as when it was read.
      writer.name("state")
      SubscriptionState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("validFrom")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.validFrom)
      writer.name("validTo")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.validTo)
      writer.name("product")
      // The product is written through the same buffered, nullable ProductAdapter wrapper that
      // reads it, so a null product comes out as null.
      ProductAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }
}
