/*
 * Reads and writes the message and errorCode fields of a discount code error through static
 * companion functions. These functions work on an object the caller has already opened, so neither
 * one begins or ends an object itself.
 */
package app.graphql.adapter

import app.jalritia.state.OnDiscountCodeError
import app.graphql.type.DiscountErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal abstract class UserErrorAdapter : Adapter<OnDiscountCodeError> {
  companion object {
    val RESPONSE_NAMES = listOf("message", "errorCode")

    @JvmStatic
    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnDiscountCodeError {
      var message: String? = null
      var errorCode: DiscountErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          // An errorCode without a matching DiscountErrorCode becomes UNKNOWN__, so codes the enum
          // lacks do not break parsing.
          1 -> errorCode = reader.nextString()!!.let { value -> DiscountErrorCode.values().firstOrNull { it.rawValue == value} ?: DiscountErrorCode.UNKNOWN__ }
          else -> break
        }
      }
      // Both fields are required, and a missing one throws a NullPointerException.
      return OnDiscountCodeError(
              message = message!!,
              errorCode = errorCode!!
      )
    }

    @JvmStatic
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnDiscountCodeError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("errorCode")
      writer.value(value.errorCode.rawValue)
    }
  }
}
